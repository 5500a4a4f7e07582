package app.dialog;

import a6.l0_2;

import app.dialogs.GenericErrorDialog;

public final class NoOpDialogListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int i10, androidx.fragment.app.m_2 dialog) {
        l0_2.e(dialog, "dialog");
        dialog.F();
    }

    @Override
    public void onSecondaryClick(int i10, androidx.fragment.app.m_2 dialog) {
        l0_2.e(dialog, "dialog");
        dialog.F();
    }
}
