package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

/**
 * Holds a card with an action button. The title, icon and subtitle arguments are accepted but not
 * stored.
 */
public final class CardActionBinding implements ViewBinding {
    public final Button actionButton;
    public final Card card;
    public final ConstraintLayout rootLayout;

    public CardActionBinding(ConstraintLayout rootView, Card card2, Button actionButton2, TextView titleText, ImageView iconImage, TextView subtitleText) {
        this.rootLayout = rootView;
        this.card = card2;
        this.actionButton = actionButton2;
    }

    @Override
    public View getRoot() {
        // The ConstraintLayout root is what getRoot returns.
        return this.rootLayout;
    }
}
