/*
 * Observer that ParkingFragment registers on two streams, with kind choosing the branch. Kind 0
 * receives the fetched station list, asks the view model to refresh for the visible bounds, stores
 * the list on the fragment and draws markers unless hasRefreshed is set. Any other kind posts the
 * current visible bounds and publishes the refuelings located inside them to visibleRefuelings.
 */
package app.refueling2

import androidx.lifecycle.Observer
import app.map.CommonMap
import com.EldaZa.us.utility.utils.maps.model.LatLng
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds
import it.nornevel.move.core.refueling.model.RefuelingModel

class RefuelingObserver(val fragment: ParkingFragment, val map: CommonMap, val kind: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {

        if (kind == 0) {
            val refuelings = o as List<RefuelingModel>?

            fragment.refuelingViewModel.updateNearbyRefuelings(map.visibleBounds)

            fragment.refuelingModels = refuelings as ArrayList<RefuelingModel>
            if (!fragment.refuelingViewModel.hasRefreshed) {
                fragment.showRefuelingMarkers(refuelings)
            }
        }
        else {
            val label = o as String

            val viewModel = fragment.refuelingViewModel
            val bounds: LatLngBounds = map.visibleBounds
            viewModel.mapBounds.postValue(bounds)
            val current = viewModel.refuelings.value
            // Nothing is posted to visibleRefuelings when the list is empty or unset, so its
            // observers keep the previous subset.
            if (current != null && current.isNotEmpty()) {
                // keep only the refuelings whose position lies inside the visible map area
                val visible = ArrayList<RefuelingModel>()
                val items = viewModel.refuelings.value
                if (items != null) {
                    for (model in items) {
                        // A station lacking either coordinate keeps a null position, which is
                        // passed to bounds.contains as is.
                        var position: LatLng? = null
                        val latitude = model.latitude
                        if (latitude != null) {
                            val longitude = model.longitude
                            if (longitude != null) {
                                position = LatLng(latitude.toDouble(), longitude.toDouble())
                            }
                        }
                        if (bounds.contains(position)) {
                            visible.add(model)
                        }
                    }
                }
                viewModel.visibleRefuelings.postValue(visible)
            }
        }

    }
}
