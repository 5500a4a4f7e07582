/*
 * Keeps the full station list in refuelingsLive and, each time the visible map bounds change,
 * publishes those bounds and the subset of stations within 500 km of their centre. Both results go
 * out with postValue, so observers get them on the main thread afterwards and the update method
 * can be called from any thread.
 */
package app.refueling3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.LatLng;

import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NearbyRefuelingsViewModel extends AndroidViewModel {
    /**
     * Posted on every update call, even when no station list is available.
     */
    public MutableLiveData<LatLngBounds> boundsLive;
    public boolean hasRefreshed;
    public MutableLiveData<String> messageLive;
    /**
     * Receives the 500 km subset; left at its previous value when refuelingsLive holds no
     * stations.
     */
    public final MutableLiveData<List<RefuelingModel>> nearbyRefuelings;
    public MutableLiveData<ArrayList<String>> labelsLive;
    /**
     * Source list for the distance filter; it is read but not changed in this class.
     */
    public final MutableLiveData<List<RefuelingModel>> refuelingsLive;
    public final MutableLiveData<ArrayList<RefuelingModel>> refuelingsInRangeLive;

    public enum LoginStatus {
        NOT_LOGGED,
        LOGGED_WITH_MISSING_DATA,
        LOGGED_NO_MISSING_DATA,
    }

    public NearbyRefuelingsViewModel(Application application) {
        super(application);
        this.refuelingsLive = new MutableLiveData<>();
        new MutableLiveData<>();
        this.nearbyRefuelings = new MutableLiveData<>();
        this.labelsLive = new MutableLiveData<>();
        this.refuelingsInRangeLive = new MutableLiveData<>();
        this.messageLive = new MutableLiveData<>();
        this.boundsLive = new MutableLiveData<>();
    }

    public final void updateNearbyRefuelings(LatLngBounds latLngBounds) {
        this.boundsLive.postValue(latLngBounds);
        // getValue returns only a value already applied on the main thread, so a list still
        // pending from postValue is not yet seen; null or empty means no subset is posted.
        Collection<RefuelingModel> current = this.refuelingsLive.getValue();
        if (current != null && !current.isEmpty()) {
            ArrayList<RefuelingModel> refuelingsInRangeLocal = new ArrayList<>();
            List<RefuelingModel> list = this.refuelingsLive.getValue();
            if (list != null) {
                for (RefuelingModel model : list) {
                    refuelingsInRangeLocal.add(model);
                }
            }
            MutableLiveData<List<RefuelingModel>> target = this.nearbyRefuelings;
            List<RefuelingModel> refuelingsInRangeLocalA = new ArrayList<>();
            for (RefuelingModel it : refuelingsInRangeLocal) {
                LatLng latLng = latLngBounds.getMapsLatLngBounds().getCenter();
                LatLng centerPoint = new LatLng(latLng.latitude, latLng.longitude);
                Double latitude = it.getLatitude();
                double longitudeValue = 0.0;
                // Null coordinates count as 0.0, measuring the station from latitude 0, longitude
                // 0.
                double latitudeValue = latitude == null ? 0.0d : latitude.doubleValue();
                Double longitude = it.getLongitude();
                if (longitude != null) {
                    longitudeValue = longitude.doubleValue();
                }
                LatLng refuelingPoint = new LatLng(latitudeValue, longitudeValue);
                double centerLatRad = Math.toRadians(centerPoint.latitude);
                double centerLngRad = Math.toRadians(centerPoint.longitude);
                double pointLatRad = Math.toRadians(refuelingPoint.latitude);
                // Example: centre (0, 0), station (4.5, 0): sinHalfLat = sin(0.03927) ≈ 0.03926,
                // the longitude term is 0, so the angle is 2 × asin(0.03926) ≈ 0.07854 rad, and
                // 0.07854 × 6371009 ≈ 500.4 km, just over 500 km, so it is dropped; at 4.4° (about
                // 489 km) it would be kept.
                double sinHalfLat = Math.sin((centerLatRad - pointLatRad) * 0.5d);
                double sinHalfLng = Math.sin((centerLngRad - Math.toRadians(refuelingPoint.longitude)) * 0.5d);
                // haversine distance in metres, kept when within 500 km of the map centre
                if ((Math.asin(Math.sqrt((Math.cos(pointLatRad) * (Math.cos(centerLatRad) * (sinHalfLng * sinHalfLng))) + (sinHalfLat * sinHalfLat))) * 2) * 6371009.0d < 500.0d * 1000) {
                    refuelingsInRangeLocalA.add(it);
                }
            }
            target.postValue(refuelingsInRangeLocalA);
        }
    }
}
