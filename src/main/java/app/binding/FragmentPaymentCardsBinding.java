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
  public final Button addButton;

  @NonNull
  public final Button emptyAddButton;

  @NonNull
  public final Card cardsContainer;

  @NonNull
  public final ConstraintLayout cardsMissingContainer;

  @NonNull
  public final PaymentCardsSlider cardsSlider;

  @NonNull
  public final TextView detailsButton;

  public FragmentPaymentCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addButton,
      @NonNull Button emptyAddButton,
      @NonNull Card cardsContainer,
      @NonNull ConstraintLayout cardsMissingContainer,
      @NonNull PaymentCardsSlider cardsSlider,
      @NonNull TextView detailsButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyAddButton = emptyAddButton;
    this.cardsContainer = cardsContainer;
    this.cardsMissingContainer = cardsMissingContainer;
    this.cardsSlider = cardsSlider;
    this.detailsButton = detailsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
