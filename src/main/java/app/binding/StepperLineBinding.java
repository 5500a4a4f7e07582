package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine;

import o1.a_2;

/**
 * The container argument is not stored; only the root frame and the stepper line stay reachable.
 */
public final class StepperLineBinding implements a_2 {
  public final FrameLayout rootView;

  public final ExpandableStepperLine stepperLine;

  public StepperLineBinding(FrameLayout rootView, ExpandableStepperLine stepperLine,
      FrameLayout container) {
    this.rootView = rootView;
    this.stepperLine = stepperLine;
  }

  @Override
  public View a() {
    return rootView;
  }
}
