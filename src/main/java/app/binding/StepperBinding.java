package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine;

import viewbinding.ViewBinding;

public final class StepperBinding implements ViewBinding {
    public final FrameLayout root;
    public final ExpandableStepperLine stepperLine;

    /**
     * The inner FrameLayout is not stored; only the root and the stepper line are kept.
     */
    public StepperBinding(FrameLayout frameLayout, ExpandableStepperLine expandableStepperLine, FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.stepperLine = expandableStepperLine;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
