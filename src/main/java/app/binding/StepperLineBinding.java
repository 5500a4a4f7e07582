/*
 * Binds the stepper_line layout: a FrameLayout root that must contain the stepper line and an
 * inner container. bind checks the stepper line first and then the container, keeps only the
 * stepper line, and throws naming the first missing id. inflate builds the layout and passes its
 * root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.FrameLayout;

import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine;

import androidx.viewbinding.ViewBinding;

public final class StepperLineBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ExpandableStepperLine stepperLine;

  /**
   * container is required by bind but not stored.
   */
  public StepperLineBinding(FrameLayout rootView, ExpandableStepperLine stepperLine,
      FrameLayout container) {
    this.rootView = rootView;
    this.stepperLine = stepperLine;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static StepperLineBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked before the container, so when both are missing the message names the stepper line.
      id = R.id.stepperLine;
      ExpandableStepperLine stepperLine = ViewBindings.findChildViewById(rootView, id);
      if (stepperLine == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new StepperLineBinding((FrameLayout) rootView, stepperLine, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StepperLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StepperLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.stepper_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
