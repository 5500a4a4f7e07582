/*
 * Handles the button clicks of a generic alert shown by the add-document fragment. The left button
 * closes the alert and navigates back to the claims list, while the right button does nothing.
 */
package app.torledor.ui2;

import app.dialog.NavigableFragment;
import app.dialogs.GenericAlertDialog;
import androidx.fragment.app.DialogFragment;

public final class DialogCallbackAdapter implements GenericAlertDialog.GenericAlertListener {
    public final AddDocumentFragment owner;

    public DialogCallbackAdapter(AddDocumentFragment addDocumentFragment) {
        this.owner = addDocumentFragment;
    }

    @Override
    public void onLeftButtonClick(int i, DialogFragment dialog) {
        dialog.dismiss(); // the alert can't be cancelled: its only button (Chiudi) closes it, on the claims list
        NavigableFragment navigableFragment = this.owner;
        ClaimsFragment.Companion companion = ClaimsFragment.Companion;
        ClaimsFragment.Companion companion2 = ClaimsFragment.Companion;
        // Navigation goes back to the entry tagged ClaimsFragment.TAG, not just one step, so the
        // add-document screen is left as well.
        navigableFragment.popBackStackTo(ClaimsFragment.TAG);
    }

    @Override
    public void onRightButtonClick(int i, DialogFragment dialog) {
    }
}
