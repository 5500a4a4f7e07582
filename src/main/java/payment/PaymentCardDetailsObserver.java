/*
 * Turns Boolean LiveData emissions into actions on a card details fragment, with caseId choosing
 * the action at construction. In both branches the Boolean is cast but never read, so true, false
 * and null all trigger the same action.
 */
package payment;

import app.billing.PaymentCardDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

// Reacts to PaymentCardDetailsFragment results: caseId 0 goes back, otherwise the card data is rebound.
public final class PaymentCardDetailsObserver implements androidx.lifecycle.Observer {
    public final PaymentCardDetailsFragment fragment;
    public final int caseId;

    public PaymentCardDetailsObserver(PaymentCardDetailsFragment paymentCardDetailsFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = paymentCardDetailsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                PaymentCardDetailsFragment detailsFragment = this.fragment;
                Boolean deleted = (Boolean) obj;
                int initialState = PaymentCardDetailsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                // Leaves the screen through the activity's back handling; requireActivity throws
                // if the fragment is no longer attached.
                detailsFragment.requireActivity().onBackPressed();
                return;
            default:
                PaymentCardDetailsFragment targetFragment = this.fragment;
                Boolean error = (Boolean) obj;
                Intrinsics.checkNotNullParameter(targetFragment, "this$0");
                int currentState = PaymentCardDetailsFragment.INITIAL_STATE;
                // Rebinds the card data with true, whatever value was emitted.
                targetFragment.bindCardData(true);
                return;
        }
    }
}
