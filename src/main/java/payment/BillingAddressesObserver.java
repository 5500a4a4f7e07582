/*
 * Receives a billing address list from LiveData, stores it in the fragment's billingAddressesList
 * field and then asks the fragment to redraw its address view. The caseId given at construction
 * picks how a null emission is handled.
 */
package payment;

import app.billing.BillingAddressFragment2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Pushes billing address list updates into BillingAddressFragment2; caseId 0 expects a non-null list.
public final class BillingAddressesObserver implements androidx.lifecycle.Observer {
    public final BillingAddressFragment2 fragment;
    /**
     * Selects the branch in onChanged: 0 takes the path that rejects a null list, and any other
     * value takes the path that ignores one.
     */
    public final int caseId;

    public BillingAddressesObserver(BillingAddressFragment2 billingAddressFragment2, int caseId) {
        this.caseId = caseId;
        this.fragment = billingAddressFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                BillingAddressFragment2 billingFragment = this.fragment;
                List addresses = (List) obj;
                int defaultPosition = BillingAddressFragment2.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(billingFragment, "this$0");
                // Throws if the emitted list is null, so on this branch a null value never reaches
                // the fragment.
                Intrinsics.checkNotNullExpressionValue(addresses, "it");
                // The list is stored before the view refresh, which reads billingAddressesList.
                billingFragment.billingAddressesList = addresses;
                billingFragment.updateBillingAddressesView();
                return;
            default:
                BillingAddressFragment2 targetFragment = this.fragment;
                List newAddresses = (List) obj;
                // A null emission is dropped, which leaves the previous list and the drawn view
                // unchanged.
                if (newAddresses != null) {
                    targetFragment.billingAddressesList = newAddresses;
                    targetFragment.updateBillingAddressesView();
                    return;
                }
                return;
        }
    }
}
