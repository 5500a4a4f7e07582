package app.torledor.ui2;

import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The IBAN validation dialog's "go to the FAQ" link (tlpd_vai_alle_faq in its body): closes the
 * dialog and opens the tolls FAQ (TlpdFaq, which the home's and the after-sale navigators open).
 */
public final class FaqLinkCallback implements Function0<Unit> {
    public final IbanValidationDialog dialog;

    public FaqLinkCallback(IbanValidationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        dialog.dismiss();
        NavEventHub.events.onNext(NavigationEvent.TlpdFaq.INSTANCE);
        return Unit.INSTANCE;
    }
}
