package app.fragments.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import app.dispatch.VehicleRepository
import app.origin.Origin
import app.vehicle.VehicleItem
import databinding.VehicleListBinding
import extensions.toLiveData
import viewmodel.ListViewModel

/**
 * The user's vehicles, each with its status (the after-sale area opens it from its menu). The
 * plates are read from VehicleRepository, VehicleListObserver kind 2 fetches each one's status
 * into the view model's list, and kind 0 shows that list; a tapped vehicle opens its details
 * (VehicleSelectionListener).
 */
class VehicleListFragment : BaseFragment() {

    val viewModel: ListViewModel by activityViewModels()

    /** The vehicles shown now. */
    @JvmField
    var vehicles: List<VehicleItem> = emptyList()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        VehicleListBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val render = VehicleListObserver(this, 0)
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            vehicles = items
            render.onChanged(items)
        }
        VehicleRepository.instance.getVehicleList(requireContext()).toLiveData(this)
            .observe(viewLifecycleOwner, VehicleListObserver(this, 2))
    }

    fun navigateBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
        const val TAG = "VehicleListFragment"

        @JvmField
        val tag = TAG

        @JvmStatic
        fun newInstance(origin: Origin, selectionMode: Boolean) = VehicleListFragment().apply {
            arguments = bundleOf("BUNDLE_KEY_ORIGIN" to origin.name, "BUNDLE_KEY_SELECTION_MODE" to selectionMode)
        }
    }
}
