/*
 * Holds a FrameLayout root and one button passed in by a caller; getRoot() returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;

public final class SingleButtonBinding implements ViewBinding {
    public final Button button;
    public final FrameLayout frameLayout;

    /**
     * Stores references only; no view is looked up or checked.
     */
    public SingleButtonBinding(FrameLayout rootView, Button button2, TextView menuText) {
        this.frameLayout = rootView;
        this.button = button2;
    }

    @Override
    public View getRoot() {
        return this.frameLayout;
    }
}
