/*
 * A dialog that loads movements through the dialog's own view model and lets the user pick one
 * from a list. onCreate copies the date, device and typology arguments into fields, and
 * onViewCreated then turns them into an optional filter for the load, so that order matters. The
 * loaded items reach showMovements, which rebuilds the adapter each time. A row click stores the
 * movement in selectedMovement and enables the confirm button.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ToolsDialogBinding
import app.core2.BaseDialogFragment
import app.observers.DispatchingObserver
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity
import it.nornevel.move.core.torledorPostVendita.model.PARCHEGGI_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.PEDAGGI_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel
import torledor.offers.DisposableViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.postvendita.ui.TelepedaggiPVMovimentAdapter

class TelepedaggiToolsDialog : BaseDialogFragment<ToolsDialogBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the host activity, so its invoiceLiveData is shared with other screens of that
     * activity.
     */
    private val viewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()

    /**
     * Scoped to this dialog and dropped with it.
     */
    private val dataViewModel by viewModels<DisposableViewModel>()

    /**
     * Filled from arguments in onCreate. A value matching neither typology constant leaves the
     * title with its layout text.
     */
    var typology: String = ""
    var date: String? = null
    var device: String? = null

    interface MovementSelectionListener {
        fun onMovementSelected(movementModel: TelepedaggiPVMovimentModel)
    }

    /**
     * Nullable, and stays null unless a caller assigns it.
     */
    @JvmField
    var listener: MovementSelectionListener? = null
    @JvmField var adapter: TelepedaggiPVMovimentAdapter? = null
    /**
     * Starts as a blank model rather than null and is replaced on every row click. It is not reset
     * when showMovements rebuilds the list.
     */
    @JvmField
    var selectedMovement: TelepedaggiPVMovimentModel = TelepedaggiPVMovimentModel()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = ToolsDialogBinding.inflate(inflater, container, attachToRoot)

    /**
     * Missing argument keys leave the field defaults in place: an empty typology and null date and
     * device.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
        arguments?.getString("KEY_DATE")?.let {
            date = it
        }
        arguments?.getString("KEY_DEVICE")?.let { device ->
            this.device = device
        }
        arguments?.getString("TYPOLOGY")?.let {
            typology = it
        }
    }

    override fun onViewCreated(
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(v, savedInstanceState)
        // Throws if called after the binding has been released.
        val binding = binding!!

        // With a date argument the movements are limited to that single day
        val filterModel: TelepedaggiFilterMovementSelectionModel? = date?.let {
            // With KEY_DATE "d", both datoTo and dateFrom become "d" and period becomes "CUSTOM".
            // Without a date, the filter is null, so device and typology are not passed to the
            // load at all.
            TelepedaggiFilterMovementSelectionModel().apply {
                datoTo = it
                this.dateFrom = date
                this.period = "CUSTOM"
                this.device = this@TelepedaggiToolsDialog.device
                this.tipology = typology
            }
        }

        // Both known typologies set the same label.
        when (typology) {
            PEDAGGI_TIPOLOGY -> {
                binding.title.text = context?.getString(R.string.select_movement_label)
            }
            PARCHEGGI_TIPOLOGY -> binding.title.text = context?.getString(R.string.select_movement_label)
        }

        // This cast requires the dialog to be hosted by LanroTorActivity. Any other host
        // throws ClassCastException.
        val parentFragment = (requireActivity() as LanroTorActivity).getNavigableFragment()
        val liveData = viewModel.invoiceLiveData
        // Passes 40 and 0 with the host's navigable fragment, the shared live data and the
        // optional filter.
        val movements = dataViewModel.loadMovementSummary(40, 0, parentFragment, liveData, filterModel)
        // Only a loaded summary populates the list (DispatchingObserver's kind for this dialog). A
        // failure leaves the dialog showing whatever it held before.
        movements.observe(viewLifecycleOwner, DispatchingObserver(this))

        // Confirm hands the picked movement to the listener, then closes; cancel only closes. Both
        // clear the list's selected row (FragmentCloseClickListener).
        binding.confirmBtn.setOnClickListener(FragmentCloseClickListener(this, 0))
        binding.cancelBtn.setOnClickListener(FragmentCloseClickListener(this, 1))
    }

    /**
     * A new adapter is created on every call, so rows from an earlier call are discarded.
     */
    fun showMovements(items: List<TelepedaggiPVMovimentModel>) {
        val binding = binding!!

        val recyclerView = binding.movementsList

        adapter = TelepedaggiPVMovimentAdapter(
            items, typology,
            object : TelepedaggiPVMovimentAdapter.OnMovimentClickListener {
                override fun onMovimentClick(movimentModel: TelepedaggiPVMovimentModel) {
                    selectedMovement = movimentModel
                    // Rebinds every row after the selection changes.
                    adapter?.notifyDataSetChanged()
                    // Confirm becomes enabled only here, after a row click.
                    binding.confirmBtn.isEnabled = true
                }
            })
        recyclerView.adapter = adapter
        when {
            // The adapter stays attached even when the list is empty; only the visibility of the
            // list and the empty text changes.
            items.isEmpty() -> {
                recyclerView.hide()
                binding.telepedaggipvToolsEmptyListText.show()
            }
            else -> {
                recyclerView.show()
                binding.telepedaggipvToolsEmptyListText.hide()
            }
        }
    }
}
