package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView textView;

    /**
     * Holds a scrollable layout with a single TextView.
     */
    public ScrollTextBinding(NestedScrollView nestedScrollView, TextView textView) {
        this.root = nestedScrollView;
        this.textView = textView;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
