package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.TextField;

/**
 * Keeps only the data input and one label; the title, subtitle, info, complement and error views
 * are accepted but dropped.
 */
public final class TextFieldFormBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextField dataInput;
    public final TextView label;

    /**
     * Has several TextView parameters in a row; the order decides which one ends up stored as
     * label.
     */
    public TextFieldFormBinding(NestedScrollView root, TextView title, TextView subtitle, TextField dataInput,
            LinearLayout containerLayout, TextView infoText, TextView complement, TextView label,
            TextView errorText) {
        this.root = root;
        this.dataInput = dataInput;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
