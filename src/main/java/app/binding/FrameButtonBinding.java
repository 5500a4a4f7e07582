/*
 * Holds a FrameLayout root with one button and one text view, all passed straight to the
 * constructor; no lookup by id happens in this class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class FrameButtonBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button button;
    public final TextView textView;

    public FrameButtonBinding(FrameLayout frameLayout, Button button, TextView textView) {
        this.root = frameLayout;
        this.button = button;
        this.textView = textView;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
