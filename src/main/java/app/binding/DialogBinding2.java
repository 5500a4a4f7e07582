/*
 * Holds a dialog's scroll root with its title, message, footer text and two buttons. The caller
 * builds it directly, and getRoot() returns the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

public final class DialogBinding2 implements ViewBinding {
    public final TextView footerText;
    public final TextView messageText;
    public final Button primaryButton;
    public final NestedScrollView scrollView;
    public final Button secondaryButton;
    public final TextView titleText;

    /**
     * Parameter names differ from the fields: titleView becomes titleText, messageView becomes
     * messageText and footerView becomes footerText. headerText and bodyText are different views
     * from these.
     */
    public DialogBinding2(NestedScrollView rootView, TextView titleView, Button primaryButton, ImageView iconImage, Card card, TextView headerText, TextView bodyText, Button secondaryButton, TextView messageView, View separator, ConstraintLayout contentLayout, TextView footerView) {
        this.scrollView = rootView;
        this.titleText = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageView;
        this.footerText = footerView;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }
}
