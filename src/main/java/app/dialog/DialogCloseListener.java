package app.dialog;


import kotlin.jvm.internal.Intrinsics;
import app.dialogs.GenericErrorDialog;

import it.nornevel.move.core.BaseActivity;

public final class DialogCloseListener implements GenericErrorDialog.Listener {

    public final BaseActivity activity;

    public DialogCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick(int i10, androidx.fragment.app.m_2 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.F();
        this.activity.onBackPressed();
    }

    @Override
    public void onSecondaryClick(int i10, androidx.fragment.app.m_2 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
