package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

import o1.a_2;

/**
 * Keeps seven of the twelve views passed in; header icon, message, separator, subtitle and title
 * are not stored.
 */
public final class DetailFormBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final TextArea behindTheWheel;

  public final Button cancelButton;

  public final Card dataCard;

  public final TextView infoText;

  public final Button requestButton;

  public final TextArea requiredDocuments;

  /**
   * Several TextViews and Buttons share types, so swapping same-typed arguments compiles and binds
   * wrongly.
   */
  public DetailFormBinding(ConstraintLayout rootView,
      TextArea behindTheWheel, Button cancelButton,
      Card dataCard, ImageView headerIcon,
      TextView infoText, TextView messageText,
      Button requestButton, View separatorLine,
      TextArea requiredDocuments, TextView subtitleText,
      TextView titleText) {
    this.rootView = rootView;
    this.behindTheWheel = behindTheWheel;
    this.cancelButton = cancelButton;
    this.dataCard = dataCard;
    this.infoText = infoText;
    this.requestButton = requestButton;
    this.requiredDocuments = requiredDocuments;
  }

  @Override
  public View a() {
    return rootView;
  }
}
