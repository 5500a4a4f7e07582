/*
 * Handles clicks on the payment cards screen, and the integer given at construction chooses the
 * action. Index 0 reads the slider's current card, puts it in the arguments with the list size,
 * and swaps in a card details fragment on the back stack. Any other index logs an add-card
 * analytics action when a context is available. It then posts a navigation event to the add-card
 * flow that says whether the list is empty. The fragment and card list are kept as given and read
 * again on each click.
 */
package app.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.FragmentPaymentCardsBinding;
import app.nav.event.AddCreditCardEventData;
import app.nav.event.NavigationEvent;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.PaymentMethods;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CardClickListener implements View.OnClickListener {
    // 0 opens the selected card's details, any other value starts adding a card
    public final int caseIndex;
    public final PaymentCardsFragment fragment;
    public final List cards;

    @Override
    public final void onClick(View view) {
        switch(caseIndex) {
            case 0:
                PaymentCardsFragment fragment = this.fragment;
                List cards = this.cards;
                int initialState = PaymentCardsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(cards, "$list");
                // The slider's current index is used directly as a position in the held list, and
                // an index outside it makes get throw.
                int cardPosition = ((FragmentPaymentCardsBinding) fragment.getBinding()).cardsSlider.getCurrentCardIndex();
                FragmentManager mgr = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(mgr, "requireActivity().supportFragmentManager");
                PaymentMethods cardData = (PaymentMethods) cards.get(cardPosition);
                int listSize = cards.size();
                Intrinsics.checkNotNullParameter(cardData, "cardData");
                Fragment detailFragment = new PaymentCardDetailsFragment();
                Bundle args = new Bundle();
                args.putParcelable("cardData", cardData);
                args.putInt("paymentMethodListSize", listSize);
                detailFragment.setArguments(args);
                try {
                    FragmentTransaction backStack = mgr.beginTransaction();
                    // Flag 1 pops inclusively: any existing entry with this name is removed before
                    // the new one is added under the same name. This keeps a single details entry
                    // on the back stack.
                    mgr.popBackStackImmediate("PaymentCardDetailFragment", 1);
                    backStack.replace(R.id.mobContainer, detailFragment, "PaymentCardDetailFragment");
                    backStack.addToBackStack("PaymentCardDetailFragment");
                    backStack.commit();
                } catch (Exception e) {
                    // A failed transaction is only logged, so the click then has no visible
                    // effect.
                    Timber.e(e);
                }
                break;
            default:
                fragment = this.fragment;
                cards = this.cards;
                initialState = PaymentCardsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(cards, "$list");
                Context context = fragment.getContext();
                if (context != null) {
                    // The tracker singleton is created lazily the first time it is used here.
                    if(app.analytics.AnalyticsTracker.instance == null)
                        app.analytics.AnalyticsTracker.instance = new app.analytics.AnalyticsTracker();
                    app.analytics.AnalyticsTracker tracker = app.analytics.AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    tracker.trackAction(context, "aggiungi carta di credito", "tap", "aggiungi", "button",
                            "button|aggiungi", "mainpage", "carte_1", "pos1");
                }

                // The flag in the event data is true when there are no saved cards yet.
                fragment.postNavigationEvent(new NavigationEvent.PaymentManagementAddCreditCard(new AddCreditCardEventData(cards.isEmpty())));
        }
    }

    public CardClickListener(PaymentCardsFragment fragment, List cards, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.cards = cards;
    }
}
