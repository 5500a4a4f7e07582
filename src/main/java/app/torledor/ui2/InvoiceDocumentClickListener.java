/*
 * Click listener for an invoice entry that asks the monitoring fragment to run a document load for
 * that invoice and its contract. type picks the load task, and invoices without a document id are
 * ignored.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;

public final class InvoiceDocumentClickListener implements View.OnClickListener {
    // Chooses which task loads the document
    public final int type;
    public final TelepedaggiPVInvoceModel invoice;
    public final LanroTorMonitoringFragment fragment;
    public final TelepedaggiContractDetailModel contract;

    public InvoiceDocumentClickListener(final TelepedaggiPVInvoceModel telepedaggiPVInvoceModel, final LanroTorMonitoringFragment lanroTorMonitoringFragment,
                                        final TelepedaggiContractDetailModel telepedaggiContractDetailModel, final int type) {
        this.type = type;
        invoice = telepedaggiPVInvoceModel;
        fragment = lanroTorMonitoringFragment;
        contract = telepedaggiContractDetailModel;
    }

    @Override
    public void onClick(final View view) {
        // Only 0 selects InvoiceLoadLambda; every other value, not just 1, falls through to
        // LastBillInvoiceTask.
        switch (type) {
            case 0: {
                // These checks throw if the fragment or contract given to the constructor was
                // null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(contract, "$contract");
                final String idDocument = invoice.getIdDocument();
                // A null document id makes the click a no-op: nothing is loaded and no error is
                // shown.
                if (idDocument != null) {
                    fragment.runLoad(new InvoiceLoadLambda(fragment, idDocument, contract, invoice));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(contract, "$contract");
                final String idDocument = invoice.getIdDocument();
                if (idDocument != null) {
                    fragment.runLoad(new LastBillInvoiceTask(fragment, idDocument, contract, invoice));
                }
                return;
            }
        }
    }
}
