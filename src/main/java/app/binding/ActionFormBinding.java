package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;

import o1.a_2;

/**
 * Stores cancelButton as firstButton and sendButton as secondButton; the other views are accepted
 * and not kept.
 */
public final class ActionFormBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final Button firstButton;

  public final TextField inputField;

  public final Button secondButton;

  /**
   * Both button parameters are Buttons, so passing them in the wrong order compiles and swaps
   * their roles.
   */
  public ActionFormBinding(ConstraintLayout rootView,
      LinearLayout buttonContainer, Button cancelButton,
      TextField infoField, Button sendButton,
      AppCompatImageView messageIcon,
      ConstraintLayout contentContainer, TextView messageText,
      TextView titleText) {
    this.rootView = rootView;
    this.firstButton = cancelButton;
    this.inputField = infoField;
    this.secondButton = sendButton;
  }

  @Override
  public View a() {
    return rootView;
  }
}
