/*
 * Holds a NestedScrollView root and its button, passed in directly since there is no lookup here.
 * The constructor also takes a LinearLayout, an image and three TextViews, which it does not
 * store.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ScrollButtonBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button button;

    public ScrollButtonBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, Button button, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3) {
        this.root = nestedScrollView;
        this.button = button;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
