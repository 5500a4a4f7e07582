/*
 * Holds a LinearLayout with a title and a subtitle, plus a mode set by the caller. Every
 * constructor case and every getter case give the same views, so mode does not change what is
 * returned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final int mode;
    public final LinearLayout containerLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The subtitle comes before the title in the parameter list, so swapping the arguments swaps
     * the two text fields.
     */
    public TextPairBinding(LinearLayout container, TextView subtitle, TextView title, int _mode) {
        this.mode = _mode;
        switch (_mode) {
            case 1:
                this.containerLayout = container;
                this.titleText = title;
                this.subtitleText = subtitle;
                return;
            case 2:
                this.containerLayout = container;
                this.titleText = title;
                this.subtitleText = subtitle;
                return;
            default:
                this.containerLayout = container;
                this.titleText = title;
                this.subtitleText = subtitle;
                return;
        }
    }

    /**
     * Delegates to getContainer(); the cast is to the type getContainer() already returns.
     */
    @Override
    public View getRoot() {
        switch (this.mode) {
            case 0:
                return (LinearLayout) getContainer();
            case 1:
                return (LinearLayout) getContainer();
            default:
                return (LinearLayout) getContainer();
        }
    }

    /**
     * Returns containerLayout for modes 0, 1, 2 and any other value.
     */
    public LinearLayout getContainer() {
        switch (this.mode) {
            case 0:
                return this.containerLayout;
            case 1:
                return this.containerLayout;
            case 2:
                return this.containerLayout;
            default:
                return this.containerLayout;
        }
    }
}
