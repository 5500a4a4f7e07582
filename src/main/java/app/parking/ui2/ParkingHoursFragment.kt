/*
 * Lists a parking's opening hours in a vertical RecyclerView by taking the Parking parcelable
 * stored under KEY_BUNDLE_PARCHEGGIO and handing its infoParkingDayMap to OpeningHoursAdapter.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.RecyclerBinding
import app.core2.BaseFragment
import app.parking.ui.OpeningHoursAdapter
import it.nornevel.move.core.parking.model.Parking

class ParkingHoursFragment : BaseFragment() {

    private lateinit var parcheggio: Parking

    override fun createBinding(
            inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
        ): ViewBinding = RecyclerBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The let block ends in an assignment, which yields Unit rather than null, so the run
        // branch runs only when there are no arguments or no Parking under the key.
        arguments?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO")?.let {
            parcheggio = it
        } ?: run {
            showError(IllegalArgumentException("Missing KEY_BUNDLE_PARCHEGGIO parameter"))
            // Returning here leaves the lateinit field unset and the list without an adapter. Any
            // later read of parcheggio would throw.
            return
        }

        (binding as RecyclerBinding).recyclerView.setHasFixedSize(true)
        (binding as RecyclerBinding).recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        (binding as RecyclerBinding).recyclerView.adapter = OpeningHoursAdapter(
            parcheggio.infoParkingDayMap
        )
    }

}
