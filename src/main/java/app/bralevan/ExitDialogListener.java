/*
 * Handles the two buttons of the alert that offers to leave the sale flow. The left button resets
 * the shared TorledorRepository, dismisses the dialog and finishes the activity; the right button
 * only dismisses the dialog.
 */
package app.bralevan;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity;
import app.torledor.TorledorRepository;

public final class ExitDialogListener implements GenericAlertDialog.GenericAlertListener {
    public final TorledorVenditaActivity activity;

    @Override
    public void onRightButtonClick(int i2, DialogFragment dialog) {
        dialog.dismiss();
    }

    public ExitDialogListener(TorledorVenditaActivity torledorVenditaActivity) {
        this.activity = torledorVenditaActivity;
    }

    @Override
    public void onLeftButtonClick(int i2, DialogFragment dialog) {
        TorledorRepository repository = TorledorRepository.INSTANCE;
        // The repository reset is a static call made before the activity finishes; the INSTANCE
        // reference above is only read.
        TorledorRepository.reset();
        dialog.dismiss();
        this.activity.finish();
    }
}
