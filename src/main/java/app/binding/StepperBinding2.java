/*
 * Holds a stepper screen's ConstraintLayout root with its button, title, subtitle and nav bar,
 * built from views a caller supplies; getRoot() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.NavigationStepper;

public final class StepperBinding2 implements ViewBinding {
    public final Button button;
    public final NavBar navBar;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Stores references as given, with no lookups or checks, so null arguments stay null in the
     * fields.
     */
    public StepperBinding2(ConstraintLayout rootView, Button button, TextView titleText, TextView subtitleText, LinearLayout stepsLayout, NavBar navBar, TextView descriptionText, TextView progressText, TextView stepperHeader, TextView cardHeader, TextView cardTitle, TextView stepperBody, TextView stepperFooter, TextView currentStepText, NavigationStepper stepper) {
        this.rootLayout = rootView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.navBar = navBar;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
