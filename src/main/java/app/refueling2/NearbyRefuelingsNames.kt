package app.refueling2

import androidx.lifecycle.MutableLiveData
import app.refueling3.NearbyRefuelingsViewModel
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds
import it.nornevel.move.core.refueling.model.RefuelingModel

/** The map screen's names for the nearby-refuelings view model's data. */
val NearbyRefuelingsViewModel.mapBounds: MutableLiveData<LatLngBounds> get() = boundsLive
val NearbyRefuelingsViewModel.refuelings: MutableLiveData<List<RefuelingModel>> get() = refuelingsLive
val NearbyRefuelingsViewModel.visibleRefuelings: MutableLiveData<ArrayList<RefuelingModel>> get() = refuelingsInRangeLive
val NearbyRefuelingsViewModel.labelLive: MutableLiveData<ArrayList<String>> get() = labelsLive
