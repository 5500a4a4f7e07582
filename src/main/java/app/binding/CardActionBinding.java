/*
 * Binds the card_action layout: a card with an action button, a title, an icon and a subtitle
 * under a ConstraintLayout root. inflate() creates the layout and calls bind(), which looks up
 * every child in order and builds the binding. The card and the button are each exposed under two
 * field names that point at the same instances, so a change made through either name affects the
 * same widget.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

public final class CardActionBinding implements ViewBinding {
    public final Button actionButton;
    public final Card card;
    public final ConstraintLayout rootLayout;
    /** The card and its button under the names the manual-access screen uses (ParkingAccessFragment2). */
    public final Card cardChiama;
    public final Button chiamaButton;

    /**
     * card and cardChiama receive the same card2 reference, and actionButton and chiamaButton the
     * same actionButton2. Because the fields are final, the pairs can never point at different
     * views.
     */
    public CardActionBinding(ConstraintLayout rootView, Card card2, Button actionButton2, TextView titleText, ImageView iconImage, TextView subtitleText) {
        this.rootLayout = rootView;
        this.card = card2;
        this.actionButton = actionButton2;
        this.cardChiama = card2;
        this.chiamaButton = actionButton2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static CardActionBinding bind(View rootView) {
    // id is rewritten before each lookup, so when a check breaks out it still names that lookup's
    // child for the message.
    int id;
    missingId: {
      // The checks stop at the first miss: if both card2 and subtitleText are absent, the message
      // names only card2.
      id = R.id.card2;
      Card card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }
      id = R.id.actionButton2;
      Button actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new CardActionBinding((ConstraintLayout) rootView, card2, actionButton2, titleText, iconImage, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching happens
    // through addView, so bind() always receives the inflated root itself.
    View root = inflater.inflate(R.layout.card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
