/*
 * Holds a scrolling form's action Button and title TextView beside its NestedScrollView root; all
 * three are set once by the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;

public final class ButtonFormBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button actionButton;
    public final TextView title;

    public ButtonFormBinding(NestedScrollView root, Button actionButton, TextView title) {
        this.root = root;
        this.actionButton = actionButton;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
