package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import app.dialogs.GenericAlertDialog;

/**
 * The left button closes the dialog; the right button leaves it open and does nothing else.
 */
public final class DialogCallback implements GenericAlertDialog.GenericAlertListener {
    @Override
    public void onLeftButtonClick(final int id, final androidx.fragment.app.m_2 dialog2) {
        Intrinsics.checkNotNullParameter(dialog2, "dialog");
        dialog2.F();
    }

    @Override
    public void onRightButtonClick(final int id, final androidx.fragment.app.m_2 dialog2) {
        Intrinsics.checkNotNullParameter(dialog2, "dialog");
    }
}
