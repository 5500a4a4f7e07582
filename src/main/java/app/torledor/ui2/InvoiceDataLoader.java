/*
 * Provides a no-argument function that starts an invoice download for the monitoring fragment and
 * routes the result back to it. When invoked, it asks the fragment's contract view model to
 * download the invoice, passing the fragment, the stored code, the invoice number, a context and
 * the invoice itself. It then observes the returned LiveData with a ContractObserver of type 11.
 */
package app.torledor.ui2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import torledor.offers.TelepedaggiAfterSalesViewModel;

public final class InvoiceDataLoader extends Lambda implements Function0 {

    public final LanroTorMonitoringFragment fragment;

    public final String code;
    public final TelepedaggiPVInvoceModel invoice;

    @Override
    public final Object invoke() {
        LanroTorMonitoringFragment lanroTorMonitoringFragment = this.fragment;
        LanroTorMonitoringFragment.Companion companion = LanroTorMonitoringFragment.Companion;
        TelepedaggiAfterSalesViewModel contractViewModel = lanroTorMonitoringFragment.getContractViewModel();
        LanroTorMonitoringFragment lanroTorMonitoringFragment2 = this.fragment;
        String str = this.code;
        TelepedaggiPVInvoceModel telepedaggiPVInvoceModel = this.invoice;
        // A null invoice or a null invoice number is sent as an empty string, so downloadInvoice
        // never receives a null number.
        String str2 = null;
        if (telepedaggiPVInvoceModel != null) {
            str2 = telepedaggiPVInvoceModel.getNumberInvoice();
        }
        if (str2 == null) {
            str2 = "";
        }
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        LiveData requestInvoiceDocument = contractViewModel.downloadInvoice(lanroTorMonitoringFragment2, str, str2, requireContext, this.invoice);
        // getViewLifecycleOwner throws when the fragment has no view, so this must be invoked
        // while the view exists. Delivery stops once that view is destroyed.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        requestInvoiceDocument.observe(viewLifecycleOwner, new ContractObserver(this.fragment, 11));
        return Unit.INSTANCE;
    }

    public InvoiceDataLoader(LanroTorMonitoringFragment lanroTorMonitoringFragment, String str, TelepedaggiPVInvoceModel telepedaggiPVInvoceModel) {
        super(0);
        this.fragment = lanroTorMonitoringFragment;
        this.code = str;
        this.invoice = telepedaggiPVInvoceModel;
    }
}
