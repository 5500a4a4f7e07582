/*
 * A no-argument Kotlin function object that starts an invoice download for the monitoring
 * fragment. It passes the contract code, the number of the contract's last bill, a context and the
 * stored invoice to the contract view model. It then observes the returned LiveData with a
 * ContractObserver built with case 9, bound to the fragment's view lifecycle, and returns Unit.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import torledor.offers.TelepedaggiAfterSalesViewModel;

public final class InvoiceLoadLambda extends Lambda implements Function0 {
    public final String contractCode;
    public final TelepedaggiContractDetailModel contractDetail;
    public final LanroTorMonitoringFragment fragment;
    public final TelepedaggiPVInvoceModel invoice;

    public InvoiceLoadLambda(LanroTorMonitoringFragment lanroTorMonitoringFragment, String str, TelepedaggiContractDetailModel telepedaggiContractDetailModel, TelepedaggiPVInvoceModel telepedaggiPVInvoceModel) {
        // super(0) declares the lambda's arity, which matches Function0.
        super(0);
        this.fragment = lanroTorMonitoringFragment;
        this.contractCode = str;
        this.contractDetail = telepedaggiContractDetailModel;
        this.invoice = telepedaggiPVInvoceModel;
    }

    @Override
    public Object invoke() {
        LanroTorMonitoringFragment lanroTorMonitoringFragment = this.fragment;
        LanroTorMonitoringFragment.Companion companion = LanroTorMonitoringFragment.Companion;
        TelepedaggiAfterSalesViewModel viewModel = lanroTorMonitoringFragment.getContractViewModel();
        LanroTorMonitoringFragment lanroTorMonitoringFragment2 = this.fragment;
        String str = this.contractCode;
        TelepedaggiPVInvoceModel lastBill = this.contractDetail.getLastBill();
        // The invoice number is taken from the contract detail's last bill, not from the invoice
        // field. A missing bill or number becomes the empty string, and the download is still
        // requested.
        String string = lastBill == null ? null : lastBill.getNumberInvoice();
        if (string == null) {
            string = "";
        }
        // requireContext throws if the fragment is not attached, so invoke must run while it is
        // attached.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // getViewLifecycleOwner throws when the fragment has no view. Observing with that owner
        // stops delivery once the view is destroyed.
        viewModel.downloadInvoice(lanroTorMonitoringFragment2, str, string, requireContext, this.invoice).observe(this.fragment.getViewLifecycleOwner(), new ContractObserver(this.fragment, 9));
        return Unit.INSTANCE;
    }
}
