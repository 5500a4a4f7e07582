package app.parking.ui2

import androidx.fragment.app.DialogFragment
import app.fragments.factory.VehicleFormFragment
import app.parking3.VehicleSelectionViewModel
import it.nornevel.move.R
import navigation.NavigationOrigin

/**
 * The plate dialog's "add vehicle": closes the dialog and opens the vehicle form over the parking
 * screen, as the vehicles list does from the menu. The form shares this activity's
 * VehicleSelectionViewModel, so the plate it adds shows in the parking flow.
 */
@Suppress("UnusedReceiverParameter")
fun VehicleSelectionViewModel.openAddVehicle(dialog: DialogFragment) {
    val fm = dialog.requireActivity().supportFragmentManager
    dialog.dismiss()
    fm.beginTransaction()
        .setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out)
        .add(R.id.mobContainer, VehicleFormFragment.newInstance(null, NavigationOrigin.FROM_STRISCE_BLU_FLOW), VehicleFormFragment.logTag)
        .addToBackStack(VehicleFormFragment.logTag)
        .commit()
}
