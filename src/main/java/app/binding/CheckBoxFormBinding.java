/*
 * Holds a form's views under a NestedScrollView root. The class has no bind or inflate of its own,
 * so a caller passes all twelve views to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxFormBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button button;
    public final TextView descriptionText;
    public final CheckBox checkBox;
    public final TextView checkBoxText;
    public final TextView noteText;
    /** The same views under the names the affiliated-parking service screen uses: the vehicle name, its plate line, the conditions label. */
    public final TextView label;
    public final TextView error;
    public final TextView hint;

    /**
     * The three LinearLayouts and the first, second and fourth TextViews are not kept. Each kept
     * TextView is stored twice: the third as descriptionText and label, the fifth as checkBoxText
     * and hint, and the sixth as noteText and error.
     */
    public CheckBoxFormBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4, CheckBox checkBox, TextView textView5, TextView textView6) {
        this.root = nestedScrollView;
        this.button = button;
        this.descriptionText = textView3;
        this.checkBox = checkBox;
        this.checkBoxText = textView5;
        this.noteText = textView6;
        this.label = textView3;
        this.error = textView6;
        this.hint = textView5;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
