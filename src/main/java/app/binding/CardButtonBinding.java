/*
 * Binds the card_button layout. Its root is a NestedScrollView holding a title cell, an icon, a
 * card button, a check box and several text views. inflate() builds the layout and hands its root
 * to bind(), which checks the children in a fixed order and throws on the first one that is
 * absent. The binding keeps the scroll root, the card button and the check box.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.CardButton;

public final class CardButtonBinding implements ViewBinding {
    public final CardButton cardButton;
    public final CheckBox checkBox;
    public final NestedScrollView scrollView;

    /**
     * Takes the children in the order bind() finds them; getRoot() returns the scroll view given
     * as rootView.
     */
    public CardButtonBinding(NestedScrollView rootView, LinearLayout cellTitle, TextView titleText, ImageView iconImage, CardButton cardButton, CheckBox checkBox, TextView footerText, TextView infoText, TextView hintText) {
        this.scrollView = rootView;
        this.cardButton = cardButton;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static CardButtonBinding bind(View rootView) {
    // Holds the current id so the failure path below can report exactly which child was missing.
    int id;
    missingId: {
      id = R.id.cellTitle;
      LinearLayout cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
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
      // With cellTitle, titleText and iconImage already found, a missing cardButton makes the
      // message name cardButton. If hintText is missing as well, only cardButton is reported,
      // because the checks stop at the first miss.
      id = R.id.cardButton;
      CardButton cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new CardButtonBinding((NestedScrollView) rootView, cellTitle, titleText, iconImage, cardButton, checkBox, footerText, infoText, hintText);
    }
    // Reached only through a break, with id still holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only for layout params, then adds the root to parent if
    // asked. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
