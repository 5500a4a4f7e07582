/*
 * Carries out the user's answer in the default-address dialog opened from the details screen. The
 * left button flips the address's default flag in memory, sends the whole address as a patch
 * request and passes success to the view model through LocationConsumer. The right button only
 * closes the dialog.
 */
package app.billing;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;
import app.parking3.LocationConsumer;
import app.payment.AddressViewModel;
import extensions.ViewExtensions;
import app.user.UserRepository;

import com.EldaZa.us.mobility.network.model.UserBillingAddressRequest;

import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.paymentsManagement.model.PaymentCardsModelMappersKt;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

// Confirms or cancels toggling the default billing address.
public final class BillingDialogListener implements GenericAlertDialog.GenericAlertListener {
    public final BillingAddressDetailsFragment fragment;

    public BillingDialogListener(BillingAddressDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftButtonClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        BillingAddressDetailsFragment billingAddressDetailsFragment = this.fragment;
        AddressViewModel viewModel = billingAddressDetailsFragment.getViewModel();
        // The flag is changed on the local object before the request is built, so the request
        // carries the new value.
        BillingAddress billingAddress = this.fragment.billingAddressItem;
        if (billingAddress != null) {
            // The new flag: an address that is default now gives false, and one that is not gives
            // true.
            boolean z = !billingAddress.isDefault();
            BillingAddressDetailsFragment resourceManager = this.fragment;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
            billingAddress.setDefault(z);
            UserBillingAddressRequest request = PaymentCardsModelMappersKt.toUserBillingAddressRequest(billingAddress);
            // The results go to ToggleObserver, which ignores them; observing with the view
            // lifecycle stops delivery once the view is gone.
            ViewExtensions.toLiveData(UserRepository.patchBillingAddress(billingAddress.getId(), request)
                    .doOnSuccess(new LocationConsumer(viewModel, z)), resourceManager)
                    .observe(this.fragment.getViewLifecycleOwner(), ToggleObserver.INSTANCE);
            // Closes the dialog at once, without waiting for the request to finish.
            dialog.dismiss();
            return;
        }
        // Reached only when the fragment never set its address.
        Intrinsics.throwUninitializedPropertyAccessException("billingAddressItem");
        throw null;
    }

    @Override
    public void onRightButtonClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
