/*
 * Binds the stepper layout: a FrameLayout root holding one ExpandableStepperLine and a second
 * FrameLayout. bind() requires both children and throws on the first one absent. The stepper line
 * is then exposed under three field names that all point to the same view, and the inner
 * FrameLayout is not kept.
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

public final class StepperBinding implements ViewBinding {
    public final FrameLayout root;
    public final ExpandableStepperLine stepperLine;
    /** Same view as stepperLine, under the name the post-sale screens read. */
    public final ExpandableStepperLine expandableStepperLineView;
    /** Same view again: the offers summary the offer-change screen fills (TorledorOffersFragment). */
    public final ExpandableStepperLine offersResumeContainer;

    /**
     * All three stepper fields get the same object, so a change made through one is seen through
     * the others. frameLayout2 is dropped.
     */
    public StepperBinding(FrameLayout frameLayout, ExpandableStepperLine expandableStepperLine, FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.stepperLine = expandableStepperLine;
        this.expandableStepperLineView = expandableStepperLine;
        this.offersResumeContainer = expandableStepperLine;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static StepperBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.expandableStepperLine;
      ExpandableStepperLine expandableStepperLine = ViewBindings.findChildViewById(rootView, id);
      if (expandableStepperLine == null) {
        break missingId;
      }
      // Looked up only so that a layout without it fails here; its value is not kept.
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a FrameLayout.
      return new StepperBinding((FrameLayout) rootView, expandableStepperLine, frameLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StepperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StepperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attached by hand below when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
