package app.torledor.ui2

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ScreenBinding
import app.core2.BindingFragment
import app.core2.ContinuePermissionListener
import app.nav.event.NavigationEvent
import app.parking.ui.SelectableItemAdapter
import app.torledor.viewmodel.TorledorViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionGrantedResponse
import extensions.hide
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import transition.Tooltip
import torledor.offers.TelepedaggiAfterSalesViewModel

/**
 * The toll tab's contract screen: the contract picker, the chosen contract's detail, its missing
 * data and its last invoice. ContractObserver fills it from the view models' streams, and
 * ContractsClickListener, DiscountCodeClickListener and InvoiceDocumentClickListener run its
 * buttons. The home toll tab opens it with the widget's contract id (WIDGET_CONTRACT_ID).
 */
class LanroTorMonitoringFragment : BindingFragment<ScreenBinding>() {

    /** Shared with the activity, so the active contract and its detail follow the other screens. */
    val contractViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    /** The toll product and its offers, for the additional-contract card. */
    val torledorViewModel: TorledorViewModel by viewModels()

    /** The home toll widget's state, shared with the toll tab. */
    val widgetViewModel: app.torledor.vm.TorledorViewModel by activityViewModels()

    /** The codes of the customer's contracts, in the order the picker shows them. */
    @JvmField
    var contractIds: List<String>? = null

    /** The contract picker's adapter. */
    @JvmField
    var pendingTimer: SelectableItemAdapter? = null

    /** True while the device tooltip is shown, so the device dialog is not opened over it. */
    @JvmField
    var openDeviceDialog = false

    @JvmField
    var tooltipVisible = false

    lateinit var tooltip: Tooltip

    override fun getScreenName() = "monitoraggio_telepedaggio"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ScreenBinding = ScreenBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The widget's contract becomes the active one when the screen is opened from the toll tab.
        arguments?.getString("WIDGET_CONTRACT_ID")?.let { contractViewModel.setActiveContract(it) }
        tooltip = Tooltip(Tooltip.TooltipAnchorProvider(this), binding.icon)
        // While the tooltip shows, the device dialog is not opened over it.
        tooltip.popup.setListenerDisplay(ViewClickListener(this))
        tooltip.popup.setListenerHide(ClearFlagListener(this))

        contractViewModel.contractListLiveData.observe(viewLifecycleOwner, ContractObserver(this, 0))
        contractViewModel.contractDetailRefreshLiveData.observe(viewLifecycleOwner, ContractObserver(this, 3))
        contractViewModel.documentLiveData.observe(viewLifecycleOwner, ContractObserver(this, 9))
        torledorViewModel.getProduct(this, false).observe(viewLifecycleOwner, ContractObserver(this, 5))
        // the missing data (updateStickyMessages) fill their card, whose button acts on the page shown
        contractViewModel.stickyLiveData.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(ContractObserver(this, 4)::onChanged) }
        binding.secondaryButton.setOnClickListener(ContractsClickListener(this, 1))
        binding.fourthCard.setOnClickListener(ContractsClickListener(this, 0))
        binding.primaryButton.setOnClickListener(ContractsClickListener(this, 2))
        binding.firstCard.setOnClickListener(ContractsClickListener(this, 3))
        binding.thirdCard.setOnClickListener(ContractsClickListener(this, 4))
        binding.continueButton.setOnClickListener(ContractsClickListener(this, 5))
        binding.detailCard.setOnClickListener(ContractsClickListener(this, 6))
        binding.summaryCard.setOnClickListener(ContractsClickListener(this, 7))
        contractViewModel.loadContractList(this)
    }

    /**
     * One row a contract code; the active contract's row is the selected one.
     */
    fun buildContractItems(contractIds: List<String>): List<ContractListItem> =
        contractIds.map { ContractListItem(it, it == contractViewModel.activeContract) }

    /**
     * Shows the chosen contract: its sticky messages and its discount code's copy button (closeButton
     * is the "copied" mark that DiscountCodeClickListener shows), and the picker closed.
     */
    fun bindContractDetail(detail: TelepedaggiContractDetailModel) {
        contractViewModel.updateStickyMessages(detail)
        binding.priceText.text = contractViewModel.activeContract
        binding.closeButton.hide()
        binding.actionButton.setOnClickListener(DiscountCodeClickListener(this, detail, 0))
        collapseContractsList()
    }

    fun collapseContractsList() {
        binding.contractsListContainer.hide()
        binding.icon.setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom)
    }

    /** The IBAN missing-data card: opens the IBAN change, or its validation when [validate]. */
    fun openIbanDialog(validate: Boolean) {
        navigate(NavigationEvent.TlpdPostVenditaProfile(app.nav.event.TorledorProfileNavEventData(contractViewModel.activeContract, if (validate) "ACTION_VALIDATE_IBAN" else "ACTION_MODIFY_IBAN")))
    }

    /** The device missing-data card: opens the profile on the device to validate. */
    fun showDeviceDetails(device: TelepedaggiPVDeviceModel, plate: String?) {
        if (openDeviceDialog) return
        navigate(NavigationEvent.TlpdPostVenditaProfile(app.nav.event.TorledorProfileNavEventData(contractViewModel.activeContract, "ACTION_SCROLL_TO_DEVICES")))
    }

    /** Runs a document download once the storage permission is granted. */
    fun runLoad(task: () -> Unit) {
        Dexter.withContext(requireActivity()).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(object : ContinuePermissionListener() {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                super.onPermissionGranted(response)
                task()
            }
        }).check()
    }

    fun loadInvoice(task: () -> Unit) = runLoad(task)

    /** A row of the contract picker. */
    class ContractListItem(@JvmField val contractId: String, @JvmField val selected: Boolean)

    companion object {
        const val TAG = "LanroTorMonitoringFragment"

        /** Makes [contractId] the active contract and shows its detail (ContractObserver kind 6 binds it). */
        @JvmStatic
        fun openContract(fragment: LanroTorMonitoringFragment, contractId: String) {
            fragment.contractViewModel.setActiveContract(contractId)
            fragment.contractViewModel.loadContractDetail(fragment, contractId, false)
                ?.observe(fragment.viewLifecycleOwner, ContractObserver(fragment, 6))
        }
    }
}
