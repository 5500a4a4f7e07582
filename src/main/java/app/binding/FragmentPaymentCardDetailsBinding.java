package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/fragment_payment_card_details.xml.
 */
public final class FragmentPaymentCardDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextArea cardExpirationTextArea;

  @NonNull
  public final TextArea cardNumberTextArea;

  @NonNull
  public final Card paymentCardInfoCard;

  @NonNull
  public final CheckBox predefinedCardCheckBox;

  @NonNull
  public final TextView predefinedCardDeleteCardButton;

  public FragmentPaymentCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextArea cardExpirationTextArea,
      @NonNull TextArea cardNumberTextArea,
      @NonNull Card paymentCardInfoCard,
      @NonNull CheckBox predefinedCardCheckBox,
      @NonNull TextView predefinedCardDeleteCardButton) {
    this.rootView = rootView;
    this.cardExpirationTextArea = cardExpirationTextArea;
    this.cardNumberTextArea = cardNumberTextArea;
    this.paymentCardInfoCard = paymentCardInfoCard;
    this.predefinedCardCheckBox = predefinedCardCheckBox;
    this.predefinedCardDeleteCardButton = predefinedCardDeleteCardButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
