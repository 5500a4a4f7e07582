package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout content;
    public final LinearLayout itemContainer;
    public final TextView label;

    /**
     * The second LinearLayout is the root again, under its id (content); itemContainer is the third.
     */
    public LinearBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
        this.root = linearLayout;
        this.content = linearLayout2;
        this.itemContainer = linearLayout3;
        this.label = textView;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
