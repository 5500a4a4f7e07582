/*
 * Shows the screen for changing a business offer. It lists the profile's devices that have not
 * ceased and asks the product view model to load the selected offer. The activity-scoped offers
 * view model holds the profile, pending-change flag and step navigation shared across the flow.
 * Product data from the fragment-scoped view model is observed through ScreenUpdateObserver, tied
 * to the view lifecycle. Continue goes back to step 1, and back resets the product view model.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FragmentModifyBusinessOffersBinding
import app.core2.BaseFragment
import app.dialog.ScreenUpdateObserver
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import it.nornevel.move.widget.Toolbar
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.offers.TorledorProductViewModel
import torledor.postvendita.ui.DeviceListAdapter

class ModifyBusinessOffersFragment : BaseFragment(), ExpandableStepperLine.StepperCallback {

    /**
     * Scoped to the activity, so profile, pending-change state and step navigation are shared with
     * the flow's other screens.
     */
    val offersViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so its product state lives only as long as the fragment.
     */
    val modifyViewModel: TorledorProductViewModel by viewModels()

    @JvmField
    var adapter: DeviceListAdapter? = null

    @JvmField
    val devices: MutableList<TelepedaggiPVDeviceModel> = mutableListOf()

    // The add-devices counter (ScreenUpdateObserver sets it, ServiceClickListener steps it) and
    // its upper bound, the devices still available.
    @JvmField
    var quantity = 0

    @JvmField
    var maxQuantity = 0

    /**
     * Guards the analytics view event so it fires once per fragment instance even when the view is
     * recreated.
     */
    private var isLoaded = false

    override fun getScreenName(): String = "telepedaggi_27"
    fun getFragmentType(): Int = 1

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.torledor_post_vendita_modifica_offerta_navbar)

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding =
        FragmentModifyBusinessOffersBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        offersViewModel.setLoading(false)
        if (!isLoaded) {
            isLoaded = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, offersViewModel.getAnalyticsAccountParams())
        }

        // With a null profile the device list is left as it was.
        val profile = offersViewModel.profile
        if (profile != null) {
            val deviceList = profile.deviceList ?: listOf()
            // A null device list becomes empty, and devices in state CESSATO are dropped.
            val viewList = deviceList.filterNot { it.state == TelepedaggiDeviceStatus.CESSATO }
            // The list is cleared before filling, so a recreated view does not add the same
            // devices again.
            devices.clear()
            devices.addAll(viewList)
        }

        val offerSelected = offersViewModel.profile?.offerSelected

        // Quantity of the first non-automatic additional device service already in the offer
        var dispAdded =
            offerSelected?.serviziAggiuntivi?.firstOrNull { it.tipology?.contains("DISP") == true && it.automatico != true }?.quantitaSelezionata ?: 0

        // Without a selected offer, no product is requested and nothing is observed.
        if (offerSelected != null) {
            modifyViewModel.getProduct(
                offersViewModel.hasPendingChange,
                offersViewModel.dataProcessModel.dataDetail?.datiOfferta?.offerta?.pocket,
                offerSelected.copy(),
                dispAdded,
                this
            )
            // Bound to viewLifecycleOwner, the observer is removed when the view is destroyed, so
            // recreating the view does not add a second one.
            modifyViewModel.productLiveData.observe(viewLifecycleOwner, ScreenUpdateObserver(this, offerSelected))
        }
    }

    companion object {
        /**
         * Here javaClass is the companion object's class, so the tag is the companion's canonical
         * name, or empty when that is null.
         */
        val TAG = javaClass.canonicalName ?: ""
    }

    /**
     * Selecting a step has no effect on this screen.
     */
    override fun onStepSelected(step: StepLineModel) {
    }

    fun goBack() {
        offersViewModel.goToStep(1, this)
    }

    /** The stepper's Prosegui: the first commit's continue, goBack. */
    override fun onContinue() = goBack()

    override fun onBackPressed(): Boolean {
        // Product state is cleared before the back press is handed on, and false is returned.
        modifyViewModel.resetViewModel()
        return false
    }

    /**
     * Lets the next onViewCreated send the analytics view event again.
     */
    fun resetLoaded() {
        isLoaded = false
    }
}
