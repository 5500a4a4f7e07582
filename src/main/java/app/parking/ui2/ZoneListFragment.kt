/*
 * Shows the zones passed in the arguments as a selectable list with a search field, or shows an
 * empty-state message when the list is empty. A tap stores the chosen item in selectedItem and
 * sets itemSelected. For a logged-in user it then asks the activity-scoped UserDataViewModel to
 * check for missing data, and for a logged-out user it dispatches a MissingMandatoryData
 * navigation event from the STRISCE_BLU flow. The outcome of the check arrives through
 * missingDataList, which is observed for the life of the view.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.ZoneListBinding
import app.core2.BaseFragment
import app.core2.TextStyler
import extensions.getAuthEvents
import extensions.hide
import extensions.show
import flow.OriginFlow
import app.nav.event.BluZoneListEventData
import app.nav.event.MissingMandatoryDataFlowNavEventData
import app.nav.event.NavigationEvent
import app.parking.ui.BluLinesAdapter
import app.parking3.ParkingMapViewModel
import app.parking3.ParkingViewModel
import app.parking3.UserDataViewModel
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.BluLinesItem
import it.nornevel.move.widget.Toolbar

class ZoneListFragment : BaseFragment() {

    /**
     * Only setupAdapter assigns this, so it stays uninitialized when the empty state is shown or
     * the arguments carry no zone data.
     */
    lateinit var zoneListAdapter: BluLinesAdapter

    @JvmField var selectedItem: BluLinesItem? = null

    @JvmField var itemSelected: Boolean = false
    /**
     * activityViewModels shares these instances with the host activity, while searchViewModel
     * below is scoped to this fragment alone.
     */
    private val sessionViewModel by activityViewModels<UserDataViewModel>()

    private val zoneListViewModel by activityViewModels<ParkingViewModel>()

    val searchViewModel by viewModels<ParkingMapViewModel>()

    companion object {
        @JvmField
        val TAG = javaClass.canonicalName
        @JvmField val bundleKeyData = "${TAG}_BUNDLE_KEY_DATA"
    }

    override fun getScreenName() = "strisce_blu_3"

    override fun getToolbarType() = Toolbar.default(R.string.toolbar_zone_list)

    fun getContentMode() = 1

    override fun createBinding(
            inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
        ): ViewBinding = ZoneListBinding.inflate(inflater, container, attachToRoot)

    fun refreshStatus() {
        if (sessionViewModel.isUserLogged()) {
            sessionViewModel.checkMissingData(getAuthEvents(), this)
        }
    }

    fun setupAdapter(list: List<BluLinesItem>) {
        zoneListAdapter = BluLinesAdapter(list, zoneListViewModel.isLoading) {
            itemSelected = true
            selectedItem = it
            if (sessionViewModel.isUserLogged()) {
                // refreshStatus checks login again before it calls checkMissingData with the auth
                // events and this fragment.
                refreshStatus()
            } else {
                dispatchNavEvent(
                    NavigationEvent.MissingMandatoryData(
                        MissingMandatoryDataFlowNavEventData(OriginFlow.STRISCE_BLU, false, getAuthEvents())
                    )
                )
            }
        }

        (binding as ZoneListBinding).zoneListRv.adapter = zoneListAdapter
    }

    fun showEmptyState() {
        (binding as ZoneListBinding).zoneListRv.hide()

        with((binding as ZoneListBinding).fragmentBluLinesParkingListEmptyResult) {
            show()
            text = TextStyler.applyBoldTypeface(
                getString(R.string.parking_list_empty_result_text_title),
                requireContext()
            )
        }
    }

    fun showList() {
        (binding as ZoneListBinding).zoneListRv.show()
        (binding as ZoneListBinding).fragmentBluLinesParkingListEmptyResult.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.get(bundleKeyData) as? BluZoneListEventData)?.let { data: BluZoneListEventData ->
            if (data.zoneList.isNotEmpty()) {
                // A non-empty list gets the adapter, a search watcher over a new list of the same
                // items, and a visible list. If the argument is missing or is not a
                // BluZoneListEventData, neither the list nor the empty state is set up.
                setupAdapter(data.zoneList)
                (binding as ZoneListBinding).zoneListAutocompleteField.addTextChangedListener(
                    ZoneSearchTextWatcher(
                        data.zoneList.map { it }, this
                    )
                )
                showList()

            } else {
                showEmptyState()
            }
        }
        // This runs whatever the arguments held, and binding it to viewLifecycleOwner stops
        // delivery once the view is destroyed.
        sessionViewModel.missingDataList.observe(viewLifecycleOwner, BluLinesObserver(this, 0))
    }

}
