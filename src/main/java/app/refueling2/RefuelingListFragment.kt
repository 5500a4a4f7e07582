package app.refueling2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import androidx.lifecycle.Observer
import app.refueling3.NearbyRefuelingFilter
import app.refueling3.NearbyRefuelingsViewModel
import app.refueling3.PumpsViewModel
import app.refueling3.RefuelingMapConsumer
import it.nornevel.move.R
import it.nornevel.move.core.refueling.model.ItemRefuelingList
import it.nornevel.move.core.refueling.model.RefuelingModel
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.Toolbar
import ui.LocationHolder

/**
 * The stations near the map's area as a list, nearest first and grouped by distance; a tap opens
 * the station's detail. The filter sheet (RefuelingListFilterFragment) chooses the station types.
 */
class RefuelingListFragment : BaseFragment() {

    val viewModel: PumpsViewModel by activityViewModels()
    private val mapViewModel: NearbyRefuelingsViewModel by activityViewModels()
    private val adapter = DetailNavigationHandler(this).let { handler -> RefuelingListAdapter { handler.invoke(it) } }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun getScreenName(): String = "rifornimenti_3"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_refueling_list, container, attachToRoot)
        return ViewBinding { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.refueling_list_recycler)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val navBar = view.findViewById<NavBar>(R.id.navbar_refueling_list)
        navBar.setTitle(getString(R.string.refueling_list_title))
        navBar.setOnIconStartClickListener { requireActivity().onBackPressed() }
        navBar.setOnIconEndClickListener {
            RefuelingListFilterFragment().show(requireActivity().supportFragmentManager, "RefuelingListFilterFragmentModal")
        }
        // The stations with their distances come through modelCounts; a new filter choice shows
        // them again through the same observer.
        val observer = Observer<Map<RefuelingModel, Int>> { stations ->
            // The chosen station types (app.observers.DispatchingObserver's kind 8): none chosen
            // shows every station, else only those of a chosen type, in the same order.
            val types = viewModel.filterLiveData.value
            applyFilter(if (types.isNullOrEmpty()) stations else stations.filterKeys { types.contains(it.type?.name) })
        }
        viewModel.modelCounts.observe(viewLifecycleOwner, observer)
        viewModel.filterLiveData.observe(viewLifecycleOwner) { viewModel.modelCounts.value?.let { counts -> observer.onChanged(counts) } }
        mapViewModel.boundsLive.value?.let { bounds ->
            viewModel.disposables.add(LocationHolder.LocationRepository.getLocationFlow()
                .flatMap { NearbyRefuelingFilter(viewModel, bounds, 0).apply(it) as io.reactivex.Single<*> }
                .subscribe(RefuelingMapConsumer(viewModel, 0), RefuelingMapConsumer(viewModel, 1)))
        }
    }

    /** Shows the given stations (each with its distance in metres). */
    fun applyFilter(stations: Map<RefuelingModel, Int>) {
        // The rows' holders read the list they were made with: it keeps its instance and takes the
        // new rows. Every row is bound again, since each keeps the position it was bound at.
        (adapter.items as MutableList<ItemRefuelingList>).apply { clear(); addAll(adapter.groupByDistance(stations)) }
        adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val TAG: String = RefuelingListFragment::class.java.name

        /** The stations the map showed; the list measures them again from the user's position. */
        fun newInstance(items: ArrayList<RefuelingModel>) = RefuelingListFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("ARG_REFUELINGS", items) }
        }
    }
}
