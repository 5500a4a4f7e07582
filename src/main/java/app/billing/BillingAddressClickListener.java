/*
 * Handles three kinds of click on the billing address details screen, picked by the type given at
 * construction. Type 0 asks the user to confirm toggling the default flag, type 1 deletes the
 * address on the server, and any other value opens the edit form for it. Every branch reads the
 * fragment's billingAddressItem and throws if it is still null, so clicks must only come after the
 * fragment has set its address. Confirming a toggle goes on in BillingDialogListener. Deletion
 * results go to an observer that ignores them.
 */
package app.billing;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.BillingAddressDetailsBinding;
import app.dialogs.GenericAlertDialog;
import app.payment.AddressViewModel;
import app.payment.DispatchingCallback;
import extensions.ViewExtensions;
import app.user.UserRepository;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.BillingAddress;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BillingAddressClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the default checkbox, 1 for delete, any other value for
     * edit.
     */
    public final int type;
    public final BillingAddressDetailsFragment fragment;

    public BillingAddressClickListener(BillingAddressDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BillingAddressDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Undo the automatic toggle until the user confirms the change.
                ((BillingAddressDetailsBinding) fragment.getBinding()).checkBox.setChecked(
                        !((BillingAddressDetailsBinding) fragment.getBinding()).checkBox.isChecked());
                // The title and message are built only after the checkbox has been put back, so
                // the dialog describes the change the user asked for and not the current state.
                String title = fragment.getString(R.string.gestione_pagamenti_alertTitle);
                BillingAddress billingAddress = fragment.billingAddressItem;
                // A null address means the fragment never set it; the Kotlin runtime then throws
                // UninitializedPropertyAccessException, so the throw null line is never reached.
                if (billingAddress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingAddressItem");
                    throw null;
                }
                // The message follows the current flag: an address that is already default gets
                // the remove-default text, and any other address gets the set-default text.
                String message = billingAddress.isDefault()
                        ? fragment.getString(R.string.gestione_pagamenti_removeDefaultAlert)
                        : fragment.getString(R.string.gestione_pagamenti_setDefaultAlert);
                String confirmText = fragment.getString(R.string.gestione_pagamenti_setDefaultAlert_confirm);
                Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.gestione_pagamenti_setDefaultAlert_confirm)");
                GenericAlertDialog dialog = GenericAlertDialog.Companion.newInstance$default(GenericAlertDialog.Companion,
                        "", title, message, confirmText,
                        fragment.getString(R.string.gestione_pagamenti_setDefaultAlert_cancel), null, 32);
                // The listener sends the change only when the user confirms; cancelling just
                // closes the dialog and leaves the checkbox as restored above.
                dialog.assignListener(new BillingDialogListener(fragment));
                // The dialog is shown on the activity's fragment manager, so it is not a child of
                // this fragment.
                dialog.show(fragment.requireActivity().getSupportFragmentManager(), GenericAlertDialog.TAG);
                return;
            }
            case 1: {
                BillingAddressDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AddressViewModel viewModel = fragment.getViewModel();
                BillingAddress billingAddress = fragment.billingAddressItem;
                if (billingAddress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingAddressItem");
                    throw null;
                }
                // Throws NullPointerException if the fragment has no view model, before any
                // request is made.
                Objects.requireNonNull(viewModel);
                long id = billingAddress.getId();
                // The delete call completes without a value, so toSingleDefault turns success into
                // TRUE before DispatchingCallback with code 5 maps it. The LiveData is observed
                // with the view lifecycle, so delivery stops once the fragment's view is
                // destroyed.
                ViewExtensions.toLiveData(UserRepository.billingApi.api.deleteBillingAddress("DELETE", String.valueOf(id))
                        .toSingleDefault(Boolean.TRUE).map(new DispatchingCallback(viewModel, 5)), fragment)
                        .observe(fragment.getViewLifecycleOwner(), TelepedaggiOtpObserver.INSTANCE);
                return;
            }
            default: {
                BillingAddressDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The edit form is shown on the activity's manager under its own tag and gets the
                // current address through the bundle.
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                BillingAddressFragment.Companion companion = BillingAddressFragment.Companion;
                BillingAddress billingAddress = fragment.billingAddressItem;
                if (billingAddress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingAddressItem");
                    throw null;
                }
                // Editing an address that is not the first; it may be removed.
                companion.createFromBundle(companion.newInstance(billingAddress, false, true))
                        .show(supportFragmentManager, "AddBillingAddressFragment");
                return;
            }
        }
    }
}
