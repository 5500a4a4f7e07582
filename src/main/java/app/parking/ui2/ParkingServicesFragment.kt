/*
 * Lists the additional services of one Parking passed in the fragment arguments, or shows an empty
 * view when there are none. onViewCreated reads the Parking, sends a missing argument to
 * handleError, and then chooses between the list and the empty view.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.BindingFragment
import app.core2.SpacingItemDecoration
import app.binding.FragmentParcheggiStrutturaDetailServiziBinding
import extensions.dpToPx
import extensions.hide
import extensions.show
import it.nornevel.move.core.parking.model.Parking
import app.parking.ui.AdditionalServicesAdapter

class ParkingServicesFragment : BindingFragment<FragmentParcheggiStrutturaDetailServiziBinding>() {

    /**
     * Set only from the arguments in onViewCreated, and the isInitialized check there guards its
     * read.
     */
    private lateinit var parcheggio: Parking

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        createAndAdd: Boolean
    ) = FragmentParcheggiStrutturaDetailServiziBinding.inflate(layoutInflater, container, createAndAdd)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, parcheggio stays uninitialized; unless handleError leaves
        // the screen, the return below keeps it from being read.
        arguments?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO")?.let {
            parcheggio = it
        } ?: handleError(IllegalArgumentException("Missing KEY_BUNDLE_PARCHEGGIO parameter"))
        if (!::parcheggio.isInitialized) return


        val additionalServices = parcheggio.additionalServices

        // A null list and an empty list both lead to the empty view, and each branch toggles both
        // views so only one is visible.
        if (additionalServices != null && additionalServices.isNotEmpty()) {
            binding.list.show()
            binding.empty.hide()

            // Uses a vertical linear layout with 16 dp of spacing from SpacingItemDecoration, and
            // setHasFixedSize tells the RecyclerView that its size does not depend on the adapter
            // contents.
            binding.list.setHasFixedSize(true)
            binding.list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            binding.list.adapter = AdditionalServicesAdapter(additionalServices)
            binding.list.addItemDecoration(SpacingItemDecoration(requireContext().dpToPx(16)))
        } else {
            binding.list.hide()
            binding.empty.show()
        }
    }
}
