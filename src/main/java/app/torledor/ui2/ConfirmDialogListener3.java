package app.torledor.ui2;

import androidx.fragment.app.DialogFragment;

import app.binding.FragmentModifyBusinessOffersBinding;
import app.dialogs.GenericAlertDialog;

public final class ConfirmDialogListener3 implements GenericAlertDialog.GenericAlertListener {
    public final ModifyBusinessOffersFragment fragment;

    public ConfirmDialogListener3(ModifyBusinessOffersFragment modifyBusinessOffersFragment) {
        this.fragment = modifyBusinessOffersFragment;
    }

    @Override
    public void onLeftButtonClick(int i, DialogFragment dialog) {
        ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).contentLayout.setVisibility(8);
        ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).loadingLayout.setVisibility(0);
        ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).actionsLayout.setVisibility(8);
        ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).infoLayout.setVisibility(8);
        // The content is replaced by the loading view before the promiscuo service is taken off the
        // offer's edits (dropped, or marked "DEL" when active); the confirm dialog is then dismissed.
        this.fragment.getModifyViewModel().applyServiceSelection(this.fragment.getOffersViewModel().isPromiscuo);
        dialog.dismiss();
    }

    @Override
    public void onRightButtonClick(int i, DialogFragment dialog) {
        // Cancelling only dismisses the dialog, with no submission.
        dialog.dismiss();
    }
}
