package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.PaymentCardsSlider;

/**
 * Binds layout/fragment_payments_cards.xml.
 */
public final class FragmentPaymentCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final Button addFirstCardButton;

  @NonNull
  public final Card cardsContainer;

  @NonNull
  public final ConstraintLayout cardsMissingContainer;

  @NonNull
  public final PaymentCardsSlider paymentCardsSlider;

  @NonNull
  public final TextView showDetailsLink;

  public FragmentPaymentCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addCardButton,
      @NonNull Button addFirstCardButton,
      @NonNull Card cardsContainer,
      @NonNull ConstraintLayout cardsMissingContainer,
      @NonNull PaymentCardsSlider paymentCardsSlider,
      @NonNull TextView showDetailsLink) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.addFirstCardButton = addFirstCardButton;
    this.cardsContainer = cardsContainer;
    this.cardsMissingContainer = cardsMissingContainer;
    this.paymentCardsSlider = paymentCardsSlider;
    this.showDetailsLink = showDetailsLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
