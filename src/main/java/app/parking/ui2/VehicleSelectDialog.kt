/*
 * Shows the plates in mVehicleList as a selectable list with the current choice marked. Tapping
 * one stores it in the activity-scoped VehicleSelectionViewModel and closes the dialog, so
 * observers of that selection, such as the map fragment, pick up the change.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import app.analytics.AnalyticsTracker
import app.binding.CardButtonListBinding
import app.core2.BaseDialogFragment
import navigation.NavigationOrigin
import app.parking.ui.SelectableItemAdapter
import app.parking3.VehicleSelectionViewModel
import it.nornevel.move.R
import it.nornevel.move.core.vehicle.model.VehiclePlate

class VehicleSelectDialog : BaseDialogFragment<CardButtonListBinding>() {
    /**
     * The caller must assign this before the view is created, or onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mVehicleList: List<VehiclePlate>
    /**
     * This is scoped to the activity, so it is the same instance that ParkingMapFragment observes
     * through getVehicleSelection.
     */
    val vehicleViewModel by activityViewModels<VehicleSelectionViewModel>()
    @JvmField var currentFilter: NavigationOrigin = NavigationOrigin.NONE

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): CardButtonListBinding =
        CardButtonListBinding.inflate(inflater, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the second element of the selection pair, or null while the LiveData has no
        // value yet.
        val currentSelection = vehicleViewModel.getVehicleSelection().value?.second
        binding.platesList.adapter = SelectableItemAdapter(
                mVehicleList,
                currentSelection,
                { plate ->
                    vehicleViewModel.selectVehicle(plate)
                    // The choice reaches other screens through the view model, so the dialog can
                    // close without returning a result.
                    dismiss()
                }
        )

        binding.addVehicle.setOnClickListener {
            vehicleViewModel.openAddVehicle(this)
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // This is tracked each time the view is created, because there is no one-time guard like
        // dataLoaded in the map fragment.
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.change_vehicle_label), "")
    }
}
