/*
 * Handles the two buttons of a generic alert shown by PrivacyConsentFragment. The left button asks
 * the fragment's view model to reload the detail of its active contract and observes the result.
 * The right button does nothing beyond the null check on the dialog.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.dialogs.GenericAlertDialog;

public final class DialogConfirmListener implements GenericAlertDialog.GenericAlertListener {
    public final PrivacyConsentFragment owner;

    public DialogConfirmListener(PrivacyConsentFragment fragment) {
        this.owner = fragment;
    }

    @Override // app.dialogs.GenericAlertDialog.GenericAlertListener
    public void onLeftButtonClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        PrivacyConsentFragment privacyConsentFragment = this.owner;
        PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.Companion;
        LiveData loadContractDetail = privacyConsentFragment.getModifyViewModel().loadContractDetail(this.owner, this.owner.getModifyViewModel().activeContract, false);
        // loadContractDetail may return null, in which case nothing is observed but the dialog
        // still closes below.
        if (loadContractDetail != null) {
            LifecycleOwner viewLifecycleOwner = this.owner.getViewLifecycleOwner();
            // The observer is tied to the view lifecycle owner, so LiveData stops delivering once
            // the fragment's view is destroyed.
            loadContractDetail.observe(viewLifecycleOwner, new TelepedaggiContactsObserver(this.owner, 1));
        }
        dialog.dismiss();
    }

    @Override // app.dialogs.GenericAlertDialog.GenericAlertListener
    public void onRightButtonClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
