/*
 * Serves thirteen layout shapes with one binding class. Each constructor stores its layout's views
 * in loosely typed fields, fixes a variant number and copies the four main views into alias fields
 * through setAliases. getRoot switches on that number to cast and return the matching root. Two
 * factories build instances from inflated views: bindIbanOtp fills variant 10 plus its timer text,
 * and bind builds variant 9 from a CardButton root. Callers must cast the Object fields to the
 * type their variant stored.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.R;
import it.nornevel.move.widget.Alert;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.OTP;
import it.nornevel.move.widget.TextArea;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  // Layout variant set by the constructor; decides which view is the root and its type.
  public final int variant;

  /**
   * Typed Object because the root is a ConstraintLayout, Card, CardButton, FrameLayout,
   * LinearLayout or NestedScrollView, depending on the variant; read it through getRoot rather
   * than casting it directly.
   */
  public final Object rootView;

  /**
   * A view in most variants, but a ViewBinding in variant 11 and the CardButton root itself when
   * bind builds variant 9.
   */
  public final Object contratto;

  public final Object contrattoTimeTextView;

  /**
   * The only one of the four main views that is a TextView in every constructor, so it can be read
   * without a cast.
   */
  public final TextView contrattoCardText;

  public final Object contrattoCardIcon;

  // The same views under the names the step-6 device list reads (set by each constructor).
  public TextView summaryText;

  /**
   * Unlike the fields they copy, the aliases are not final; assigning an alias later leaves the
   * original field unchanged.
   */
  public Object secondaryView;

  public Object tertiaryView;

  public Object quaternaryView;

  /**
   * Each constructor fixes its own variant number; getRoot() relies on that number to cast the root
   * correctly.
   */
  public CardItemBinding(ConstraintLayout rootView, ImageView contratto,
      ImageView contrattoCardIcon, TextView contrattoCardText,
      TextView contrattoTimeTextView) {
    // The constructors differ only by parameter types, so the declared types of a call's arguments
    // decide which variant it creates.
    this.variant = 1;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoCardIcon = contrattoCardIcon;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    // setAliases runs last so that it copies the values just assigned; called any earlier, it
    // would copy nulls.
    setAliases();
  }

  public CardItemBinding(ConstraintLayout rootView, TextArea contratto,
      TextArea contrattoTimeTextView, View contrattoCardIcon, TextView contrattoCardText) {
    // In this variant contrattoCardIcon is typed only as View.
    this.variant = 4;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contrattoCardIcon = contrattoCardIcon;
    this.contrattoCardText = contrattoCardText;
    setAliases();
  }

  public CardItemBinding(Card rootView, CheckBox contratto, TextView contrattoCardText,
      TextView contrattoTimeTextView, TextView contrattoCardIcon) {
    this.variant = 0;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contrattoCardIcon = contrattoCardIcon;
    setAliases();
  }

  public CardItemBinding(Card rootView, TextView contrattoCardText,
      TextView contrattoTimeTextView, AppCompatImageView contratto,
      TextView contrattoCardIcon) {
    // Variant 12 has no case in getRoot and reaches the default branch, whose Card cast matches
    // the Card root taken here.
    this.variant = 12;
    this.rootView = rootView;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contratto = contratto;
    this.contrattoCardIcon = contrattoCardIcon;
    setAliases();
  }

  public CardItemBinding(CardButton rootView, CardButton contratto,
      ImageView contrattoCardIcon, TextView contrattoCardText,
      TextView contrattoTimeTextView) {
    // When bind builds this variant, contratto and rootView are the same CardButton.
    this.variant = 9;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoCardIcon = contrattoCardIcon;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    setAliases();
  }

  public CardItemBinding(FrameLayout rootView, FrameLayout contratto,
      ImageView contrattoTimeTextView, TextView contrattoCardText,
      ConstraintLayout contrattoCardIcon) {
    // Here the time field holds an ImageView and the icon field holds a ConstraintLayout.
    this.variant = 2;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contrattoCardText = contrattoCardText;
    this.contrattoCardIcon = contrattoCardIcon;
    setAliases();
  }

  /**
   * The card is the last parameter here, and getRoot() returns contratto, not rootView, for this
   * variant.
   */
  public CardItemBinding(LinearLayout contratto, TextView contrattoCardText,
      TextView contrattoTimeTextView, TextView contrattoCardIcon, Card rootView) {
    this.variant = 8;
    this.contratto = contratto;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contrattoCardIcon = contrattoCardIcon;
    this.rootView = rootView;
    setAliases();
  }

  public CardItemBinding(ConstraintLayout rootView, Alert contratto,
      ImageView contrattoCardIcon, TextView contrattoCardText,
      TextView contrattoTimeTextView) {
    this.variant = 3;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoCardIcon = contrattoCardIcon;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    setAliases();
  }

  public CardItemBinding(Card rootView, ImageView contratto, TextView contrattoCardText,
      TextView contrattoTimeTextView, TextView contrattoCardIcon) {
    this.variant = 5;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contrattoCardIcon = contrattoCardIcon;
    setAliases();
  }

  public CardItemBinding(CardButton rootView, ImageView contratto, TextView contrattoCardText,
      TextView contrattoTimeTextView, TextView contrattoCardIcon) {
    this.variant = 7;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contrattoCardIcon = contrattoCardIcon;
    setAliases();
  }

  public CardItemBinding(LinearLayout rootView, TextArea contratto, TextView contrattoCardText,
      TextArea contrattoTimeTextView, TextArea contrattoCardIcon) {
    this.variant = 6;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contrattoCardIcon = contrattoCardIcon;
    setAliases();
  }

  public CardItemBinding(ConstraintLayout rootView, Button contratto,
      Button contrattoTimeTextView, TextView contrattoCardText, OTP contrattoCardIcon) {
    this.variant = 10;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contrattoCardText = contrattoCardText;
    this.contrattoCardIcon = contrattoCardIcon;
    setAliases();
    // These assignments run after setAliases and only in this constructor, so the OTP-step names
    // stay null in every other variant. timerText is not a parameter; bindIbanOtp sets it
    // afterwards.
    this.otp = contrattoCardIcon;
    this.otpView = contrattoCardIcon;
    this.btnToggleUI = contrattoTimeTextView;
    // btnToggleUI and confirmButton name the same button, and cancelButton takes the contratto
    // argument.
    this.confirmButton = contrattoTimeTextView;
    this.cancelButton = contratto;
    this.titleText = contrattoCardText;
  }

  /*
   * Variant 10 (layout/unipass_modify_iban_otp.xml, the IBAN dialogs' OTP step) under the names
   * TelepedaggiModifyIbanDialogFragment and IbanModifyObserver/OtpChangeListener read: the OTP, the
   * confirm button (also btnToggleUI), the undo button and the timer text (set by bindIbanOtp).
   */
  public OTP otp;
  public OTP otpView;
  public Button btnToggleUI;
  public Button confirmButton;
  public Button cancelButton;
  public TextView timerText;
  /** Variant 10's title, under the name StateObserver2 reads. */
  public TextView titleText;

  /**
   * contratto holds a nested binding object, not a view, so it must not be cast to a View
   * (NestedLayoutBinding, or ImageCardBinding's documents card in layout/convenzione_actions.xml).
   */
  public CardItemBinding(NestedScrollView rootView, ViewBinding contratto,
      TextView contrattoCardText, Button contrattoTimeTextView, Button contrattoCardIcon) {
    this.variant = 11;
    this.rootView = rootView;
    this.contratto = contratto;
    this.contrattoCardText = contrattoCardText;
    this.contrattoTimeTextView = contrattoTimeTextView;
    this.contrattoCardIcon = contrattoCardIcon;
    setAliases();
  }

  /**
   * Copies references, so each alias points at the same object as its field until one of them is
   * reassigned.
   */
  private void setAliases() {
    summaryText = contrattoCardText;
    secondaryView = contratto;
    tertiaryView = contrattoTimeTextView;
    quaternaryView = contrattoCardIcon;
  }

  @Override
  public View getRoot() {
    // Each case casts to the root type that its constructor accepted; for example, variant 7
    // stored a CardButton, so its cast succeeds. The default branch is reached only by variant 12,
    // whose root is a Card.
    switch (variant) {
      case 0:
        return getCardRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return (FrameLayout) rootView;
      case 3:
        return getConstraintRoot();
      case 4:
        return getConstraintRoot();
      case 5:
        return getCardRoot();
      case 6:
        return (LinearLayout) rootView;
      case 7:
        return (CardButton) rootView;
      case 8:
        // In this variant the root is the linear layout, not the card.
        return (LinearLayout) contratto;
      case 9:
        return (CardButton) rootView;
      case 10:
        return getConstraintRoot();
      case 11:
        return (NestedScrollView) rootView;
      default:
        return getCardRoot();
    }
  }

  /**
   * Casts without checking the variant, so it throws ClassCastException for any binding except
   * variants 1, 3, 4 and 10, whose rootView is a ConstraintLayout.
   */
  public ConstraintLayout getConstraintRoot() {
    return (ConstraintLayout) rootView;
  }

  /**
   * The same unchecked cast; it succeeds only for variants 0, 5, 8 and 12, whose rootView is a
   * Card.
   */
  public Card getCardRoot() {
    return (Card) rootView;
  }

  /**
   * Builds variant 10 from the IBAN OTP layout. The undo button becomes contratto and
   * cancelButton, the confirm button becomes the time field and confirmButton, the title becomes
   * contrattoCardText, and the OTP view becomes contrattoCardIcon and otp.
   */
  public static CardItemBinding bindIbanOtp(View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, so the message names the
    // first view missing in this order.
    missingId: {
      id = R.id.telepedaggiPVValidationUndoButton;
      Button undoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.unipassModifyIbanOtpConfirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.unipassModifyIbanOtpTitle;
      TextView otpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otpTitle == null) {
        break missingId;
      }

      id = R.id.unipassModifyIbanOtpView;
      OTP otpView = (OTP) ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.unipassModifyIbanOtpTimer;
      TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The argument types ConstraintLayout, Button, Button, TextView, OTP are what select the
      // variant 10 constructor, so this order must match it.
      CardItemBinding binding = new CardItemBinding((ConstraintLayout) rootView, undoButton, confirmButton,
          otpTitle, otpView);
      // timerText is not a constructor parameter, so it is set after construction; it stays null
      // in any variant 10 binding built directly with the constructor.
      binding.timerText = timerText;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardButton throws
      // ClassCastException instead of the missing-view exception. The same object is then passed
      // as both root and contratto.
      CardButton contratto = (CardButton) rootView;

      id = R.id.contratto_CardIcon;
      ImageView contrattoCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contrattoCardIcon == null) {
        break missingId;
      }

      id = R.id.contratto_CardText;
      TextView contrattoCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contrattoCardText == null) {
        break missingId;
      }

      id = R.id.contratto_time_TextView;
      TextView contrattoTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contrattoTimeTextView == null) {
        break missingId;
      }

      // This argument list matches only the variant 9 constructor, so bind always yields variant
      // 9.
      return new CardItemBinding((CardButton) rootView, contratto, contrattoCardIcon,
          contrattoCardText, contrattoTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
