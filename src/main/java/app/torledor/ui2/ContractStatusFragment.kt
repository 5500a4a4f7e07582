package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.HomeBinding
import app.core2.BaseFragment
import app.nav.event.NavigationEvent
import app.torledor.vm.LiveDataSetter
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiMovementFilterModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel
import torledor.offers.MovimentViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.pagination.TelepedaggiMovementSummaryDataSource
import torledor.postvendita.LanroTorContractApi
import torledor.postvendita.ui.MovementsAdapter
import torledor.postvendita.ui.TelepedaggiPVStickyAdapter

/**
 * The contract's movement history (EventDispatcher's TlpdPostVenditaStoricoMovimenti): the paged
 * movements with the current filter, the banners of movements without an entry toll gate, and two
 * selection modes opened from the menu, export (flagOne) and expense note (flagTwo), each ending in
 * a document download. Opened with NOTA_SPESE_KEY true, it starts in the expense-note mode.
 */
class ContractStatusFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener,
    TelepedaggiMenuMovementDialogFragment.MenuMovementListener, MovementsAdapter.MovementListener {

    companion object {
        @JvmField
        val TAG: String = ContractStatusFragment::class.java.name
        const val NOTA_SPESE_KEY = "NOTA_SPESE_KEY"
    }

    val viewModel by viewModels<MovimentViewModel>()

    val sharedViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()

    lateinit var movimentAdapter: MovementsAdapter

    lateinit var telepedaggiPVStickyModelAdapter: TelepedaggiPVStickyAdapter

    fun getMovimentViewModel(): MovimentViewModel = viewModel

    fun getAfterSalesViewModel(): TelepedaggiAfterSalesViewModel = sharedViewModel

    fun getExportViewModel(): TelepedaggiAfterSalesViewModel = sharedViewModel

    fun getErrorViewModel(): TelepedaggiAfterSalesViewModel = sharedViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        HomeBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as HomeBinding
        @Suppress("UNCHECKED_CAST")
        movimentAdapter = MovementsAdapter(ButtonEnabledCheck(this) as () -> Boolean)
        movimentAdapter.listener = this
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = movimentAdapter

        binding.imageView.setOnClickListener(ActionClickListener3(this, 0))
        binding.secondaryButton.setOnClickListener(ActionClickListener3(this, 1))
        binding.primaryButton.setOnClickListener(ActionClickListener3(this, 2))
        binding.cancelButton.setOnClickListener(ActionClickListener3(this, 3))
        binding.confirmButton.setOnClickListener(ActionClickListener3(this, 4))
        binding.consentCheckBox.setOnCheckedChangeListener(this)

        val owner = viewLifecycleOwner
        viewModel.flagOne.observe(owner, MovementObserver(this, 0))
        viewModel.flagTwo.observe(owner, MovementObserver(this, 1))
        sharedViewModel.movementFilterLiveData.observe(owner, MovementObserver(this, 2))
        viewModel.pagedMoviments.observe(owner, MovementObserver(this, 5))
        viewModel.pagedMoviments.observe(owner, MovementObserver(this, 3))
        viewModel.selectedMoviments.observe(owner, MovementObserver(this, 4))
        viewModel.stickyModels.observe(owner, MovementObserver(this, 8))

        // The factory posts each new source; the source type of this factory is the movement
        // summary, whatever its LiveData is declared with.
        @Suppress("UNCHECKED_CAST")
        val sources = viewModel.dataSourceFactory.sourceLiveData as LiveData<Any>
        sources.switchMap { (it as TelepedaggiMovementSummaryDataSource).movementListNoCasello }
            .observe(owner, MovementObserver(this, 7))
        sources.switchMap { (it as TelepedaggiMovementSummaryDataSource).loadState }
            .observe(owner, MovementObserver(this, 9))
        // Whether the first page brought movements (the paged list is made empty, and filled when its page comes).
        sources.switchMap { (it as TelepedaggiMovementSummaryDataSource).hasError.map { has -> has == true } }
            .observe(owner, MovementObserver(this, 6))
        sources.switchMap { (it as TelepedaggiMovementSummaryDataSource).initialState }
            .observe(owner, MovementObserver(this, 10))

        // The nav bar's end icon opens the movement filter (MovementObserver's last kind) on the devices and
        // types that the last movement summary listed (ResponseMapper's movementSummaryStorer keeps them).
        val filterOptions = MutableLiveData<TelepedaggiMovementFilterModel>()
        filterOptions.observe(owner, MovementObserver(this, 13))
        binding.navBar.setOnIconEndClickListener {
            LiveDataSetter(filterOptions, 6).accept(TelepedaggiMovementFilterModel(LanroTorContractApi.pendingIds, null, LanroTorContractApi.processedIds))
        }

        if (arguments?.getBoolean(NOTA_SPESE_KEY) == true) {
            viewModel.setFlagTwo(true)
        }
    }

    fun postNavigationEvent(event: NavigationEvent) = navigate(event)

    /** The consent check box selects or clears every loaded movement. */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.selectAll(isChecked)
    }

    override fun onExportClick() {
        viewModel.setFlagTwo(false)
        viewModel.setFlagOne(true)
        movimentAdapter.notifyDataSetChanged()
    }

    override fun onStatisticsClick() {
        navigate(NavigationEvent.ShowPVStatisticData)
    }

    override fun onNotaSpeseClick() {
        viewModel.setFlagOne(false)
        viewModel.setFlagTwo(true)
        movimentAdapter.notifyDataSetChanged()
    }

    /** In a selection mode, the check box of a card (MovimentClickListener2 kind 0) toggles that movement. */
    override fun onSelectCasello(item: TelepedaggiPVMovimentModel) {
        item.selected = !item.selected
        viewModel.updateSelectedMoviments()
    }

    /** A movement without an entry toll gate: its select-booth button opens the assistance form for it. */
    override fun onCheckboxClick(item: TelepedaggiPVMovimentModel) {
        postNavigationEvent(NavigationEvent.TlpdAssistanceForm(item, null))
    }

    /** Runs an export of the current selection (ExportMovementsLambda or NotaSpeseExporter). */
    fun runExportAction(action: () -> Any?) {
        if (!viewModel.selectedMoviments.value.isNullOrEmpty()) {
            action()
        }
    }

    /** Leaves the export mode. */
    fun handleSecondaryAction() = leaveSelection()

    /** Leaves the expense-note mode. */
    fun handleDefaultAction() = leaveSelection()

    fun onExportRequested() = leaveSelection()

    fun onExportStarted() = leaveSelection()

    private fun leaveSelection() {
        viewModel.selectAll(false)
        viewModel.setFlagOne(false)
        viewModel.setFlagTwo(false)
        movimentAdapter.notifyDataSetChanged()
    }
}
