/*
 * Deferred action that downloads a contract's latest invoice and sends the result back to the
 * monitoring fragment. When invoked, it asks the fragment's contract view model to download the
 * invoice. It passes the contract id, the number of the contract detail's last bill, the
 * fragment's context and the given invoice model. It then observes the returned LiveData with a
 * ContractObserver bound to the fragment's view lifecycle. It must run while the fragment is
 * attached and has a view, because requireContext and getViewLifecycleOwner both throw otherwise.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import torledor.offers.TelepedaggiAfterSalesViewModel;

public final class LastBillInvoiceTask extends Lambda implements Function0 {
    public final LanroTorMonitoringFragment fragment;
    public final String contractId;
    public final TelepedaggiContractDetailModel contractDetail;
    public final TelepedaggiPVInvoceModel invoice;

    public LastBillInvoiceTask(LanroTorMonitoringFragment lanroTorMonitoringFragment, String str, TelepedaggiContractDetailModel telepedaggiContractDetailModel, TelepedaggiPVInvoceModel telepedaggiPVInvoceModel) {
        super(0);
        this.fragment = lanroTorMonitoringFragment;
        this.contractId = str;
        this.contractDetail = telepedaggiContractDetailModel;
        this.invoice = telepedaggiPVInvoceModel;
    }

    @Override
    public Object invoke() {
        LanroTorMonitoringFragment lanroTorMonitoringFragment = this.fragment;
        LanroTorMonitoringFragment.Companion companion = LanroTorMonitoringFragment.Companion;
        TelepedaggiAfterSalesViewModel contractViewModel = lanroTorMonitoringFragment.getContractViewModel();
        LanroTorMonitoringFragment lanroTorMonitoringFragment2 = this.fragment;
        String str = this.contractId;
        TelepedaggiPVInvoceModel lastBill = this.contractDetail.getLastBill();
        String numberInvoice = lastBill == null ? null : lastBill.getNumberInvoice();
        // A contract with no last bill, or a bill without a number, sends an empty invoice number
        // instead of null.
        if (numberInvoice == null) {
            numberInvoice = "";
        }
        Context requireContext = this.fragment.requireContext();
        LiveData requestInvoiceDocument = contractViewModel.downloadInvoice(lanroTorMonitoringFragment2, str, numberInvoice, requireContext, this.invoice);
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        LanroTorMonitoringFragment lanroTorMonitoringFragment3 = this.fragment;
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed. The value 10 is passed to ContractObserver unchanged.
        requestInvoiceDocument.observe(viewLifecycleOwner, new ContractObserver(lanroTorMonitoringFragment3, 10));
        // Unit is returned because the class stands in for a Kotlin function that takes no
        // arguments.
        return Unit.INSTANCE;
    }
}
