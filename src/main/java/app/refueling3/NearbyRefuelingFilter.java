/*
 * An RxJava function with two modes sharing one PumpsViewModel and one map bounds. Mode 0 turns a
 * location result into a Single that checks the session token, queries nearby stations on the
 * background scheduler, maps them to refueling models, filters them with a mode-1 copy of itself
 * and applies StationDistanceMapper with the device location before switching to the result
 * scheduler. Any other mode keeps only the stations within 500 km of the bounds' centre.
 */
package app.refueling3;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.location.Location;

import app.parking.SessionManager;
import app.parking3.TorledorModelMapper;
import app.refueling.RefuelingConstants;
import di.providers.ProviderHolders;

import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.LatLng;

import it.nornevel.move.core.refueling.model.RefuelingMapperKt;
import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.util.ArrayList;
import java.util.List;

import ui.LocationResult2;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class NearbyRefuelingFilter implements Function {
    /**
     * 0 selects the query-building branch; any other value selects the distance filter.
     */
    public final int mode;
    public final PumpsViewModel owner;
    /**
     * Its centre is the reference point for the 500 km test.
     */
    public final LatLngBounds bounds;

    public NearbyRefuelingFilter(PumpsViewModel pumpsViewModel, LatLngBounds latLngBounds, int mode) {
        this.mode = mode;
        owner = pumpsViewModel;
        bounds = latLngBounds;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        LatLngBounds latLngBounds = this.bounds;
        PumpsViewModel pumpsViewModel = this.owner;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(pumpsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(latLngBounds, "$boundLocal");
                LocationResult2 locationResult2 = (LocationResult2) obj;
                Intrinsics.checkNotNullParameter(locationResult2, "it");
                // A denied permission and a permitted result without a location end in the same
                // exception; thrown inside an RxJava operator it reaches subscribers as an error.
                if (locationResult2.permitted) {
                    Location location = locationResult2.location;
                    Single single = null;
                    if (location != null) {
                        RefuelingConstants refuelingConstants = RefuelingConstants.INSTANCE;
                        Application application = pumpsViewModel.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        // The filter step reuses the same bounds, so stations are cut to 500 km of
                        // the map centre before StationDistanceMapper sees them together with the
                        // device location.
                        single = SessionManager.INSTANCE.checkTokenStatus(application).flatMap(TorledorModelMapper.NEARBY_STATIONS_QUERY).subscribeOn(ProviderHolders.backgroundScheduler).map(TorledorModelMapper.REFUELINGS_MAPPER).map(RefuelingMapperKt.mapRefuelingList()).map(new NearbyRefuelingFilter(pumpsViewModel, latLngBounds, 1)).map(new StationDistanceMapper(location)).observeOn(ProviderHolders.resultScheduler);
                    }
                    if (single == null) {
                        throw new Exception("No location permission");
                    }
                    return single;
                }
                throw new Exception("No location permission");
            default:
                Intrinsics.checkNotNullParameter(pumpsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(latLngBounds, "$boundLocal");
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                ArrayList arrayList = new ArrayList();
                for (Object item : list) {
                    RefuelingModel refuelingModel = (RefuelingModel) item;
                    LatLng latLng = latLngBounds.getMapsLatLngBounds().getCenter();
                    LatLng centerPoint = new LatLng(latLng.latitude, latLng.longitude);
                    Double latitude = refuelingModel.getLatitude();
                    // Missing coordinates count as 0.0, so a station without them is measured from
                    // latitude 0, longitude 0 and is kept only when the map centre lies within 500
                    // km of that point.
                    double longitudeValue = 0.0;
                    double latitudeValue;
                    if (latitude == null) {
                        latitudeValue = 0.0;
                    } else {
                        latitudeValue = latitude.doubleValue();
                    }
                    Double longitude = refuelingModel.getLongitude();
                    if (longitude != null) {
                        longitudeValue = longitude.doubleValue();
                    }
                    LatLng refuelingPoint = new LatLng(latitudeValue, longitudeValue);
                    double centerLatRad = Math.toRadians(centerPoint.latitude);
                    double centerLngRad = Math.toRadians(centerPoint.longitude);
                    double pointLatRad = Math.toRadians(refuelingPoint.latitude);
                    // Example: centre (45, 9), station (45, 10): the latitude term is 0,
                    // sinHalfLng ≈ 0.0087265, cos 45° squared is 0.5, so 2 × asin(√(0.5 ×
                    // 0.0000762)) ≈ 0.012341 rad, times 6371009 gives about 78.6 km, under 500 km,
                    // so the station is kept.
                    double sinHalfLat = Math.sin((centerLatRad - pointLatRad) * 0.5d);
                    double sinHalfLng = Math.sin((centerLngRad - Math.toRadians(refuelingPoint.longitude)) * 0.5d);
                    // haversine distance in metres, kept when within 500 km of the map centre
                    if ((Math.asin(Math.sqrt((Math.cos(pointLatRad) * (Math.cos(centerLatRad) * (sinHalfLng * sinHalfLng))) + (sinHalfLat * sinHalfLat))) * 2) * 6371009.0d < 500.0d * 1000) {
                        arrayList.add(item);
                    }
                }
                return arrayList;
        }
    }
}
