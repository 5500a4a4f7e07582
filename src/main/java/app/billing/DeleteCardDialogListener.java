/*
 * Handles the buttons of the alert dialog on the card details screen. The left button dismisses
 * the dialog and calls the repository's fetchBulletin with the current card's token. It turns
 * completion into a LiveData of true bound to the fragment and observes it with the details
 * observer in mode 1. The right button only dismisses.
 */
package app.billing;

import payment.PaymentCardDetailsObserver;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.dialogs.GenericAlertDialog;
import app.payment.cache.PaymentMethodsRepository;

import extensions.ViewExtensions;

import it.nornevel.move.core.common.user.model.PaymentMethods;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteCardDialogListener implements GenericAlertDialog.GenericAlertListener {
    public final GenericAlertDialog dialogFragment;
    public final PaymentCardDetailsFragment detailFragment;

    public DeleteCardDialogListener(GenericAlertDialog dialogFragment, PaymentCardDetailsFragment detailFragment) {
        this.dialogFragment = dialogFragment;
        this.detailFragment = detailFragment;
    }

    @Override
    public void onLeftButtonClick(int tag, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialogFragment.dismiss();
        PaymentCardDetailsFragment fragment = detailFragment;
        // These checks throw when the fragment's viewModel or cardData has not been set, so the
        // request goes out only after the details fragment has its card.
        if (fragment.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        PaymentMethods cardData = fragment.cardData;
        if (cardData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardData");
            throw null;
        }
        String token = cardData.getToken();
        // A card without a token is sent as an empty string rather than null.
        if (token == null) {
            token = "";
        }
        PaymentCardDetailsFragment resourceFragment = detailFragment;
        Intrinsics.checkNotNullParameter(resourceFragment, "resourceManager");
        LiveData liveData = ViewExtensions.toLiveData(PaymentMethodsRepository.INSTANCE.fetchBulletin(token).toSingleDefault(Boolean.TRUE), resourceFragment);
        // Observing with the view lifecycle owner drops the observer once the fragment's view is
        // destroyed.
        LifecycleOwner owner = detailFragment.getViewLifecycleOwner();
        PaymentCardDetailsFragment observerFragment = detailFragment;
        liveData.observe(owner, new PaymentCardDetailsObserver(observerFragment, 1));
    }

    @Override
    public void onRightButtonClick(int tag, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialogFragment.dismiss();
    }
}
