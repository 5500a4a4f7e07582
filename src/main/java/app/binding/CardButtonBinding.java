package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.CardButton;

/**
 * Holds a scrolling card screen. Only the root, the card button and the check box are stored out
 * of the nine views passed in.
 */
public final class CardButtonBinding implements ViewBinding {
    public final CardButton cardButton;
    public final CheckBox checkBox;
    public final NestedScrollView scrollView;

    public CardButtonBinding(NestedScrollView rootView, LinearLayout cellTitle, TextView titleText, ImageView iconImage, CardButton cardButton, CheckBox checkBox, TextView footerText, TextView infoText, TextView hintText) {
        this.scrollView = rootView;
        this.cardButton = cardButton;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        // The NestedScrollView root is what getRoot returns.
        return this.scrollView;
    }
}
