package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import viewbinding.ViewBinding;

public final class ScrollTextButtonBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView messageText;
    public final Button button;

    /**
     * messageText is the second TextView argument; the first and third are not stored.
     */
    public ScrollTextButtonBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3, Button button) {
        this.root = nestedScrollView;
        this.messageText = textView2;
        this.button = button;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
