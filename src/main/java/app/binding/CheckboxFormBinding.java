/*
 * Holds the views of a form with a title, a subtitle, four CheckBoxes and a confirm Button under a
 * ConstraintLayout root. The constructor also receives an options container and eight labels,
 * while the final fields hold the root, the two texts, the boxes and the button; getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;

public final class CheckboxFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final CheckBox option1;
    public final CheckBox option2;
    public final CheckBox option3;
    public final CheckBox option4;
    public final Button confirmButton;

    /**
     * option1 to option4 come right after optionsLayout and before the eight labels, and
     * confirmButton comes last, after label8.
     */
    public CheckboxFormBinding(ConstraintLayout root, TextView title, TextView subtitle, LinearLayout optionsLayout,
            CheckBox option1, CheckBox option2, CheckBox option3, CheckBox option4, TextView label1, TextView label2,
            TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView label8,
            Button confirmButton) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
