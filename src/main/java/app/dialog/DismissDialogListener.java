package app.dialog;


import kotlin.jvm.internal.Intrinsics;
import app.dialogs.GenericErrorDialog;

public final class DismissDialogListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int i10, androidx.fragment.app.m_2 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.F();
    }

    @Override
    public void onSecondaryClick(int i10, androidx.fragment.app.m_2 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.F();
    }
}
