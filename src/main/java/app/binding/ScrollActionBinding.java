package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import viewbinding.ViewBinding;

public final class ScrollActionBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button button;

    /**
     * Only the root and button are kept; the text and image arguments are accepted but not stored.
     */
    public ScrollActionBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, Button button, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = nestedScrollView;
        this.button = button;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
