package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a scrolling layout that holds one text label.
 */
public final class ScrollTextBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView label;

    public ScrollTextBinding(NestedScrollView root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
