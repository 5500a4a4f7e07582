/*
 * Shows a filter modal over the refuelling list and hands the chosen values to two activity-scoped
 * view models. inflateBinding builds the binding. onViewCreated fetches both view models from the
 * activity, registers this fragment as the filter view's listener and pre-checks the current
 * selection. onRefuelingListFilterSaved then closes the modal, logs a tap and publishes the saved
 * list to both view models.
 */
package app.refueling2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.binding.RefuelingFilterBinding
import app.core2.BaseFilterFragment
import app.refueling3.RefuelingListViewModel
import app.refueling3.RefuelingMapViewModel
import it.nornevel.move.R
import it.nornevel.move.widget.RefuelingListFilterView
import ui2.applyWindowInsets
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class RefuelingListFilterFragment : BaseFilterFragment(), RefuelingListFilterView.OnRefuelingListFilterListener {

    /**
     * Same pattern as the other bindings: the root is inflated detached and added by hand only
     * when attachToParent is true, in which case container must be non-null. Any missing id throws
     * an exception naming it.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.modal_refueling_list_filter, container, false)
        if (attachToParent) {
            container!!.addView(root)
        }
        // Looks up a child view and fails like generated view binding code when it is missing
        fun <T : View> findRequiredView(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return RefuelingFilterBinding(
            root as LinearLayout,
            findRequiredView(R.id.filterView),
            findRequiredView(R.id.header_separator),
            findRequiredView(R.id.navbar)
        )
    }

    /**
     * Both are set in onViewCreated and read by onRefuelingListFilterSaved, so that callback must
     * not run before the view is created.
     */
    private lateinit var viewModel: RefuelingListViewModel
    private lateinit var viewModelMap: RefuelingMapViewModel

    override fun onRefuelingListFilterSaved(filterList: List<String>?, isRefresh: Boolean) {
        dismissFilter(false, false)
        context?.let {
            AnalyticsTracker.instance.trackAction(
                it,
                "click interazione filtri distributori",
                "tap",
                "filtri ricerca",
                "button",
                "salva",
                "mainpage-layer",
                "rifornimenti_2",
                "pos1"
            )
        }

        // The same list goes into the plain field, the list LiveData and the map's labels
        // LiveData, so observers on both screens see one selection. isRefresh only reaches the map
        // view model.
        viewModel.pumpIds = filterList
        viewModel.pumpIdsLive.value = filterList as ArrayList<String>
        viewModelMap.labelsLive.value = filterList
        viewModelMap.hasRefreshed = isRefresh
    }

    companion object {

        const val DEFAULT_VALUE: Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as RefuelingFilterBinding).navBar.applyWindowInsets(top = true)
        // Scoped to the activity, so these are the same instances that other fragments of the
        // activity use.
        viewModel = ViewModelProvider(requireActivity())[RefuelingListViewModel::class.java]
        viewModelMap = ViewModelProvider(requireActivity())[RefuelingMapViewModel::class.java]
        (binding as RefuelingFilterBinding).navBar.setOnClickListener { dismiss() } // payment.SharedClickListener kind 4
        (binding as RefuelingFilterBinding).navBar.title = getString(R.string.chiudi) // the bar that a tap closes reads so
        (binding as RefuelingFilterBinding).filterView.setListener(this)
        (binding as RefuelingFilterBinding).filterView.updateItemsChecked(viewModel.pumpIds)
    }

    fun getPageType(): Int = 2
}
