package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The IBAN validation dialog's "go to the FAQ" link: asks the dialog's listener for help, as the
 * dialog's help label does. Without a listener the tap does nothing.
 */
public final class FaqLinkCallback implements Function0<Unit> {
    public final IbanValidationDialog dialog;

    public FaqLinkCallback(IbanValidationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        IbanValidationDialog.IbanValidationListener listener = dialog.listener;
        if (listener != null) {
            listener.onHelpRequested();
        }
        return Unit.INSTANCE;
    }
}
