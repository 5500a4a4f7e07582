/*
 * Reacts to live data updates on the billing address details screen, with the behaviour chosen by
 * the type given at construction. Types 0, 1 and 3 unwrap a SingleEvent through
 * getContentIfNotHandled and do nothing when it yields null. Type 0 stores a new default flag,
 * type 1 reloads the address list and watches it with type 4, and type 3 leaves the screen. Types
 * 2 and 4 and above take a list of addresses, swap the fragment's billingAddressItem for the entry
 * with the same id, and refresh the UI.
 */
package app.billing;

import androidx.lifecycle.Observer;

import app.binding.BillingAddressDetailsBinding;
import app.core2.SingleEvent;

import it.nornevel.move.core.common.user.model.BillingAddress;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BillingAddressObserver implements Observer {
    public final int type;
    public final BillingAddressDetailsFragment fragment;

    public BillingAddressObserver(BillingAddressDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Shared by both search branches; it stays null when no entry has the current address's
        // id, and the screen is then left unchanged.
        Object match = null;
        switch (this.type) {
            case 0: {
                BillingAddressDetailsFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Boolean result = (Boolean) event.getContentIfNotHandled();
                if (result != null) {
                    boolean isDefault = result;
                    ((BillingAddressDetailsBinding) fragment.getBinding()).checkBox.setChecked(true);
                    BillingAddress billingAddress = fragment.billingAddressItem;
                    if (billingAddress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingAddressItem");
                        throw null;
                    }
                    billingAddress.setDefault(isDefault);
                }
                return;
            }
            case 1: {
                BillingAddressDetailsFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Boolean result = (Boolean) event.getContentIfNotHandled();
                if (result != null) {
                    // Each event that passes here adds a new type 4 observer to the live data
                    // returned by loadBillingAddresses, bound to the view lifecycle.
                    fragment.getViewModel().loadBillingAddresses(fragment)
                            .observe(fragment.getViewLifecycleOwner(), new BillingAddressObserver(fragment, 4));
                }
                return;
            }
            case 2: {
                BillingAddressDetailsFragment fragment = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list throws here, while the default branch returns quietly on null.
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // Linear search by id: with list ids 3, 7, 9 and current id 7 it stops at the
                // second entry. The current address is read again on each pass, so a null one
                // throws on the first item, but an empty list never reads it.
                for (Object item : list) {
                    long id = ((BillingAddress) item).getId();
                    BillingAddress billingAddress = fragment.billingAddressItem;
                    if (billingAddress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingAddressItem");
                        throw null;
                    }
                    if (id == billingAddress.getId()) {
                        match = item;
                        break;
                    }
                }
                BillingAddress updated = (BillingAddress) match;
                if (updated != null) {
                    // The list entry replaces the held object, so later reads see the server's
                    // copy and not the old local one.
                    fragment.billingAddressItem = updated;
                    fragment.updateUI();
                }
                return;
            }
            case 3: {
                BillingAddressDetailsFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only content equal to Boolean.TRUE closes the screen; false, null or an event
                // already handled do nothing.
                if (Intrinsics.areEqual(event.getContentIfNotHandled(), Boolean.TRUE)) {
                    fragment.requireActivity().onBackPressed();
                }
                return;
            }
            default: {
                BillingAddressDetailsFragment fragment = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike type 2, a null list is accepted and ignored.
                if (list != null) {
                    for (Object item : list) {
                        long id = ((BillingAddress) item).getId();
                        BillingAddress billingAddress = fragment.billingAddressItem;
                        if (billingAddress == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingAddressItem");
                            throw null;
                        }
                        if (id == billingAddress.getId()) {
                            match = item;
                            break;
                        }
                    }
                    BillingAddress updated = (BillingAddress) match;
                    // No entry with the same id leaves the held address and the UI unchanged.
                    if (updated == null) {
                        return;
                    }
                    fragment.billingAddressItem = updated;
                    fragment.updateUI();
                    return;
                }
                return;
            }
        }
    }
}
