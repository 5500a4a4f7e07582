package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;

/**
 * Wraps two layouts whose content view has a different type, so content is stored as Object and
 * callers must cast it based on variant.
 */
public final class ListBinding implements ViewBinding {
    // Selects the wrapped layout: 0 holds a Button as content, 1 a RecyclerView
    public final int variant;
    public final ConstraintLayout root;
    public final Object content;

    /**
     * Variant 0: content is a Button. The other views are taken but not stored.
     */
    public ListBinding(ConstraintLayout root, Button actionButton, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, Button content) {
        variant = 0;
        this.root = root;
        this.content = content;
    }

    /**
     * Every branch returns the same root, whatever the variant.
     */
    @Override
    public View getRoot() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                {
                    ConstraintLayout root;
                    switch (variant) {
                        case 0:
                            root = this.root;
                            break;
                        default:
                            root = this.root;
                            break;
                    }
                    return root;
                }
            default:
                {
                    ConstraintLayout root;
                    switch (variant) {
                        case 0:
                            root = this.root;
                            break;
                        default:
                            root = this.root;
                            break;
                    }
                    return root;
                }
        }
    }

    /**
     * Variant 1: content is a RecyclerView; its place among the parameters is what separates this
     * from the Button constructor.
     */
    public ListBinding(ConstraintLayout root, Button actionButton, RecyclerView content, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText) {
        variant = 1;
        this.root = root;
        this.content = content;
    }
}
