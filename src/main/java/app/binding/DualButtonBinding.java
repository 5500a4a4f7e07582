/*
 * Holds a FrameLayout root and its two buttons for a caller that has already found them; getRoot()
 * returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;

public final class DualButtonBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final Button primaryButton;
    public final Button secondaryButton;

    /**
     * Stores references only; no lookup or check happens here, so null arguments stay null.
     */
    public DualButtonBinding(FrameLayout rootView, Button primaryButton2, Button secondaryButton2) {
        this.frameLayout = rootView;
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
    }

    @Override
    public View getRoot() {
        return this.frameLayout;
    }
}
