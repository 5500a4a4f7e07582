/*
 * Holds a LinearLayout with a step-line view and a label, plus a mode value set by the caller. The
 * mode is stored, but neither the fields nor getRoot()'s result depend on it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import it.nornevel.move.core.torledor.view.stepline.StepLineView;

public final class StepLineBinding implements ViewBinding {
    public final LinearLayout containerLayout;
    public final TextView labelText;
    public final StepLineView stepLine;
    public final int mode;

    /**
     * Every case, the default included, assigns the same three views, so any int _mode gives the
     * same fields. _mode is kept only in the mode field.
     */
    public StepLineBinding(LinearLayout container, StepLineView stepView, TextView label, int _mode) {
        this.mode = _mode;
        switch (_mode) {
            default:
                this.containerLayout = container;
                this.stepLine = stepView;
                this.labelText = label;
                return;
            case 1:
                this.containerLayout = container;
                this.stepLine = stepView;
                this.labelText = label;
                return;
        }
    }

    /**
     * Both outer branches and every inner case return containerLayout, so the root is the same for
     * mode 0, 1 or any other value.
     */
    @Override
    public View getRoot() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    LinearLayout root;
                    switch (mode) {
                        case 0:
                            root = this.containerLayout;
                            break;
                        default:
                            root = this.containerLayout;
                            break;
                    }
                    return root;
                }
            default:
                {
                    LinearLayout root;
                    switch (mode) {
                        case 0:
                            root = this.containerLayout;
                            break;
                        default:
                            root = this.containerLayout;
                            break;
                    }
                    return root;
                }
        }
    }
}
