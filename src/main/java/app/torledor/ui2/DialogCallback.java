package app.torledor.ui2;

import app.dialogs.GenericAlertDialog;

/**
 * The left button closes the dialog; the right button leaves it open and does nothing else.
 */
public final class DialogCallback implements GenericAlertDialog.GenericAlertListener {
    @Override
    public void onLeftButtonClick(final int id, final androidx.fragment.app.m_2 dialog2) {
        a6.l0_2.e(dialog2, "dialog");
        dialog2.F();
    }

    @Override
    public void onRightButtonClick(final int id, final androidx.fragment.app.m_2 dialog2) {
        a6.l0_2.e(dialog2, "dialog");
    }
}
