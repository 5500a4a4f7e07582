/*
 * Observes LiveData for the payment cards screen, and the integer given at construction chooses
 * which stream it handles. Index 0 takes a one-shot refresh event and, if its content is still
 * unhandled, makes the fragment observe the payment methods again. Any other index takes a
 * one-shot event carrying the card list. It switches the layout between the cards view and the
 * empty state, and wires the details, add and empty-state buttons to listeners that act on that
 * list. Both branches read events through getContentIfNotHandled, so delivering the same event
 * again changes nothing.
 */
package app.billing;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.binding.FragmentPaymentCardsBinding;
import app.core2.SingleEvent;
import app.payment.FavouritePaymentComparator;
import app.payment.PaymentMethodsViewModel;

import extensions.ViewExtensions;

import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.PaymentCardsSlider;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardsObserver implements Observer {
    // 0 reloads the cards on a refresh event, any other value shows the loaded cards
    public final int caseIndex;
    public final PaymentCardsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch(caseIndex) {
            case 0:
                PaymentCardsFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent)value;
                int initialState = PaymentCardsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Content is null when the event was already consumed, which skips the reload; the
                // Boolean's value itself does not matter.
                Boolean bool = (Boolean)event.getContentIfNotHandled();

                if(bool != null) {
                    bool.booleanValue();
                    fragment.observeMethods();
                }

                break;
            default:
                fragment = this.fragment;
                event = (SingleEvent)value;
                initialState = PaymentCardsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null event or already-handled content leaves the screen unchanged.
                if(event != null) {
                    List cards = (List)event.getContentIfNotHandled();
                    if(cards != null) {
                        // A non-empty list hides the empty-state container and shows the cards
                        // container. It also makes the details button, the add button and the
                        // slider visible (0 is View.VISIBLE).
                        if(!cards.isEmpty()) {
                            ConstraintLayout missingCards = ((FragmentPaymentCardsBinding) fragment.getBinding()).cardsMissingContainer;
                            Intrinsics.checkNotNullExpressionValue(missingCards, "binding.cardsMissingContainer");
                            ViewExtensions.hide(missingCards);
                            Card cardsContainer = ((FragmentPaymentCardsBinding) fragment.getBinding()).cardsContainer;
                            Intrinsics.checkNotNullExpressionValue(cardsContainer, "binding.cardsContainer");
                            ViewExtensions.show(cardsContainer);
                            ((FragmentPaymentCardsBinding) fragment.getBinding()).detailsButton.setVisibility(0);
                            ((FragmentPaymentCardsBinding) fragment.getBinding()).detailsButton.setOnClickListener(new CardClickListener(fragment, cards, 0));
                            ((FragmentPaymentCardsBinding) fragment.getBinding()).addButton.setVisibility(0);
                            PaymentCardsSlider cardsSlider = ((FragmentPaymentCardsBinding) fragment.getBinding()).cardsSlider;
                            cardsSlider.setVisibility(0);
                            Objects.requireNonNull((PaymentMethodsViewModel) fragment.methodsViewModelLazy.getValue());
                            // The slider receives a new list ordered by
                            // FavouritePaymentComparator, while the listeners on either side hold
                            // the list as delivered.
                            cardsSlider.updateCards(CollectionsKt.sortedWith(cards, new FavouritePaymentComparator<>()));
                            ((FragmentPaymentCardsBinding) fragment.getBinding()).addButton.setOnClickListener(new CardClickListener(fragment, cards, 1));
                        } else {
                            // An empty list shows the empty-state container and hides the cards
                            // container. The empty-state button then navigates to adding a card
                            // with the empty-list flag set to true.
                            ConstraintLayout missingCards = ((FragmentPaymentCardsBinding) fragment.getBinding()).cardsMissingContainer;
                            Intrinsics.checkNotNullExpressionValue(missingCards, "binding.cardsMissingContainer");
                            ViewExtensions.show(missingCards);
                            Card cardsContainer = ((FragmentPaymentCardsBinding) fragment.getBinding()).cardsContainer;
                            Intrinsics.checkNotNullExpressionValue(cardsContainer, "binding.cardsContainer");
                            ViewExtensions.hide(cardsContainer);
                            ((FragmentPaymentCardsBinding) fragment.getBinding()).emptyAddButton.setOnClickListener(v -> fragment.navigate(new app.nav.event.NavigationEvent.PaymentManagementAddCreditCard(new app.nav.event.AddCreditCardEventData(true)))); // payment.SharedClickListener kind 1
                        }
                    }
                }
        }
    }

    public CardsObserver(PaymentCardsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
}
