/*
 * Shows statistics built from the invoice that the activity's screens share. createBinding
 * inflates the layout and assembles a ScrollListBinding by hand, failing if any required child is
 * absent. onViewCreated first hands the shared invoice LiveData to the statistics view model, then
 * observes the resulting statistics for the view's lifetime.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ScrollListBinding
import app.core2.BaseFragment
import app.observers.DispatchingObserver
import it.nornevel.move.R
import torledor.offers.StatisticDataViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class StatisticDataFragment : BaseFragment() {

    /**
     * This view model is scoped to the activity, so the invoice comes from state that other
     * screens also use.
     */
    private val sharedViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()
    /**
     * This view model is scoped to this fragment and is recreated with it.
     */
    private val statisticViewModel by viewModels<StatisticDataViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        // The view is inflated with attach set to false. It is added to the container by hand only
        // when attachToRoot asks for it, which requires a non-null container.
        val view = inflater.inflate(R.layout.fragment_telepedaggipv_statistic_data, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        // Tracks the id of the first required child view that is missing
        var missingId = R.id.telepedaggipvStatisticDataEmpty
        // Each lookup advances missingId just before the next check, so a failure names the first
        // absent view. For example, if the empty and km views exist but the recycler does not,
        // missingId holds the recycler's id.
        val emptyView = ViewBindings.findChildViewById<TextView>(view, R.id.telepedaggipvStatisticDataEmpty)
        if (emptyView != null) {
            missingId = R.id.telepedaggipvStatisticDataKmRoadTextView
            val kmRoadTextView = ViewBindings.findChildViewById<TextView>(view, R.id.telepedaggipvStatisticDataKmRoadTextView)
            if (kmRoadTextView != null) {
                missingId = R.id.telepedaggipvStatisticDataRecyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.telepedaggipvStatisticDataRecyclerView)
                if (recyclerView != null) {
                    missingId = R.id.telepedaggipvStatisticDataSpeedRoadTextView
                    val speedRoadTextView = ViewBindings.findChildViewById<TextView>(view, R.id.telepedaggipvStatisticDataSpeedRoadTextView)
                    if (speedRoadTextView != null) {
                        missingId = R.id.telepedaggipvStatisticDataTimeRoadTextView
                        val timeRoadTextView = ViewBindings.findChildViewById<TextView>(view, R.id.telepedaggipvStatisticDataTimeRoadTextView)
                        if (timeRoadTextView != null) {
                            // The layout's root must be a NestedScrollView, or this cast throws.
                            return ScrollListBinding(view as NestedScrollView, emptyView, kmRoadTextView, recyclerView, speedRoadTextView, timeRoadTextView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The exception carries the full resource name of the missing view's id.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The statistics view model is linked to the shared invoice before its output is observed.
        statisticViewModel.observeStatistics(this, sharedViewModel.invoiceLiveData)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        statisticViewModel.statisticsLiveData.observe(viewLifecycleOwner, DispatchingObserver(this))
    }
}
