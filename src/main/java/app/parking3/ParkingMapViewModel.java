/*
 * Drives the blue-line parking map from camera movements. Below zoom 14, onCameraChanged only asks
 * for more zoom. With no earlier fetch, or a view center more than 5000 m from it, it starts one
 * request chain (token check, RefuelingFunction, AreaLoader), which writes areas, fetch centers
 * and largeArea back into this model. Smaller moves reuse the stored areas: dense results only
 * refresh the five nearest areas after a move of more than 300 m, and other results re-test which
 * area polygon holds the view. Results reach observers only through the MutableLiveData fields.
 */
package app.parking3;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;
import android.location.Location;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import app.core2.SingleEvent;
import app.dispatch.BluLinesRepository;
import app.dispatch.RefuelingFunction;
import app.mapping2.AddressNormalizer;
import it.nornevel.move.core.parking.model.BluLinesCityItem;
import it.nornevel.move.core.parking.model.BluLinesFeaturesItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.BluLinesMapStatusModel;
import it.nornevel.move.core.parking.model.PolygonModel;
import app.map.GeoUtils;
import app.parking.SessionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class ParkingMapViewModel extends AndroidViewModel {
    public LatLngBounds lastBounds;
    /**
     * Center of the last completed area fetch, set by AreaLoader; while it is null, every camera
     * move at zoom 14 or more starts a fetch.
     */
    public LatLng lastCenter;
    /**
     * Point from which the nearest-area list was last computed; read only while largeArea is true
     * and compared against a 300 m threshold.
     */
    public LatLng lastFetchCenter;
    /**
     * True when the last fetch returned more than 10000 main-polygon points; nearestAreas then
     * holds at most five areas instead of all of them.
     */
    public boolean largeArea;
    /**
     * Holds the subscriptions made by findCityByCode; disposed in onCleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds only the current fetch chain: onCameraChanged clears it before adding a new one, which
     * disposes any request still running.
     */
    public final CompositeDisposable requestDisposables = new CompositeDisposable();
    public final MutableLiveData<SingleEvent<BluLinesCityItem>> cityLiveData = new MutableLiveData<>();
    public MutableLiveData<BluLinesMapStatusModel> mapStatus = new MutableLiveData<>();
    public MutableLiveData<List<BluLinesItem>> nearestAreas = new MutableLiveData<>();
    public final MutableLiveData<Pair<Location, Boolean>> currentLocation = new MutableLiveData<>();
    public final KProperty0 currentLocationProperty = new CurrentLocationAccessor(this);
    public final MutableLiveData<Throwable> errorLocation = new MutableLiveData<>();
    public final KProperty0 errorLocationProperty = new ErrorLocationAccessor(this);
    public final MutableLiveData<String> stringLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<BluLinesItem>> blueLinesAreas = new MutableLiveData<>();
    public final KProperty0 blueLinesAreasProperty = new BlueLinesAreasAccessor(this);
    /** The user's car is parked (EventDispatcher kind 6 posts the status once it reads Parked). */
    public final MutableLiveData<SingleEvent<it.nornevel.move.core.parking.model.UserParkingStatus.Parked>> parkedEvent = new MutableLiveData<>();

    public ParkingMapViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    public final MutableLiveData<BluLinesCityItem> findCityByCode(String str) {
        MutableLiveData<BluLinesCityItem> result = new MutableLiveData<>();
        // The live data is returned at once and filled later from an io-thread subscription. Only
        // the first city whose code equals str is posted; no match leaves it empty, and failures
        // go to AddressNormalizer.UNMANAGED_ERROR_LOGGER.
        this.disposables.add(BluLinesRepository.loadCities(BluLinesRepository.INSTANCE, this.getApplication(), null, 2).subscribeOn(Schedulers.io()).subscribe(cities -> {
            for (BluLinesCityItem city : (List<BluLinesCityItem>) cities) {
                if (Intrinsics.areEqual(city.getCityCode(), str)) {
                    result.postValue(city);
                    return;
                }
            }
        }, AddressNormalizer.UNMANAGED_ERROR_LOGGER));
        return result;
    }

    public final LiveData<List<BluLinesItem>> getBlueLinesAreas() {
        // Goes through the property reference, which returns the blueLinesAreas field itself.
        return (LiveData) this.blueLinesAreasProperty.get();
    }

    public final void onCameraChanged(LatLngBounds latLngBounds, float f) {
        Intrinsics.checkNotNullParameter(latLngBounds, "area");
        // Below zoom 14 nothing is fetched or tested. Example: zoom 13.5 posts ZOOM_REQUIRED,
        // while 14.0 continues.
        if (f < 14.0f) {
            this.mapStatus.postValue(new BluLinesMapStatusModel(BluLinesMapStatusModel.Status.ZOOM_REQUIRED, latLngBounds.getCenter()));
            return;
        }
        Intrinsics.checkNotNullParameter(latLngBounds, "area");
        this.lastBounds = latLngBounds;
        LatLng latLng = this.lastCenter;
        // A fetch is skipped when a previous fetch center lies within 5000 m of the new view
        // center. Example: a move of 3 km keeps the stored areas; a move of 6 km, or no lastCenter
        // yet, falls through to the fetch at the end.
        if (latLng != null && !(GeoUtils.distanceMeters(latLng, new LatLng(latLngBounds.getCenter().latitude, latLngBounds.getCenter().longitude)) > 5000.0d)) {
            if (this.largeArea) {
                LatLng latLng2 = this.lastFetchCenter;
                if (latLng2 != null) {
                    Intrinsics.checkNotNull(latLng2);
                    LatLng center = latLngBounds.getCenter();
                    Intrinsics.checkNotNullExpressionValue(center, "area.center");
                    // For dense results, a move of up to 300 m from the last nearest-area point
                    // only re-tests polygon containment. A farther move, or no recorded point,
                    // recomputes the five nearest areas from the stored list without a network
                    // fetch and posts no status.
                    if (!(GeoUtils.distanceMeters(latLng2, center) > 300.0d)) {
                        updateMapStatusForBounds(latLngBounds);
                        return;
                    }
                }
                this.lastFetchCenter = latLngBounds.getCenter();
                List<BluLinesItem> d = getBlueLinesAreas().getValue();
                if (d != null) {
                    LatLng center2 = latLngBounds.getCenter();
                    Intrinsics.checkNotNullExpressionValue(center2, "area.center");
                    postNearestAreas(center2, d);
                    return;
                }
                return;
            }
            updateMapStatusForBounds(latLngBounds);
            return;
        }
        // LOADING is posted before the fetch; the status that follows comes from AreaLoader (a
        // city event, or UNCOVERED_AREA on no areas or an error).
        this.mapStatus.postValue(new BluLinesMapStatusModel(BluLinesMapStatusModel.Status.LOADING, latLngBounds.getCenter()));
        this.requestDisposables.clear();
        CompositeDisposable compositeDisposable = this.requestDisposables;
        BluLinesRepository bluLinesRepository = BluLinesRepository.INSTANCE;
        Application application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        LatLng center3 = latLngBounds.getCenter();
        Intrinsics.checkNotNullParameter(application, "context");
        // Chain: the token check, then RefuelingFunction built from the center and 5000, then
        // AreaLoader with subject 0, which publishes the areas and switches to the city list.
        // Cities go to subject 1 and any error goes to subject 2; all three share these bounds.
        compositeDisposable.add(SessionManager.INSTANCE.checkTokenStatus(application).flatMap(new RefuelingFunction(center3, 5000)).flatMap(new AreaLoader(this, latLngBounds, 0)).subscribe(new AreaLoader(this, latLngBounds, 1), new AreaLoader(this, latLngBounds, 2)));
    }

    @Override
    public void onCleared() {
        // Both disposables and requestDisposables are disposed here.
        this.disposables.dispose();
        this.requestDisposables.dispose();
        super.onCleared();
    }

    public final void postNearestAreas(LatLng latLng, List<BluLinesItem> list) {
        // sortedWith returns a new sorted list and leaves the input unchanged. Example: eight
        // areas post the five nearest, while three areas post all three in distance order.
        List nearest = CollectionsKt.sortedWith(list, new DistanceComparator<>(latLng));
        if (nearest.size() > 5) {
            this.nearestAreas.postValue(nearest.subList(0, 5));
        } else {
            this.nearestAreas.postValue(nearest);
        }
    }

    public final void updateMapStatusForBounds(LatLngBounds latLngBounds) {
        BluLinesItem bluLinesItem = null;
        BluLinesItem bluLinesItem2;
        if (latLngBounds != null) {
            // A null bounds posts nothing. LOADING is posted first and then replaced by the result
            // posted below.
            this.mapStatus.postValue(new BluLinesMapStatusModel(BluLinesMapStatusModel.Status.LOADING, latLngBounds.getCenter()));
            List<BluLinesItem> d = getBlueLinesAreas().getValue();
            if (d != null) {
                bluLinesItem2 = null;
                // Scans every polygon of every feature of every stored area, skipping areas with a
                // null feature list. Each polygon whose isIntoPolygonCheck accepts the bounds
                // posts INSIDE_AREA with its area and becomes the remembered match. The break
                // leaves only the polygon loop, so later features and areas are still checked and
                // the last match wins.
                for (BluLinesItem bluLinesItem3 : d) {
                    ArrayList<BluLinesFeaturesItem> features = bluLinesItem3.getFeatures();
                    if (features != null) {
                        for (BluLinesFeaturesItem bluLinesFeaturesItem : features) {
                            ArrayList<PolygonModel> polygonGeometry = bluLinesItem3.getPolygonGeometry(bluLinesFeaturesItem);
                            if (!polygonGeometry.isEmpty()) {
                                Iterator<PolygonModel> it3 = polygonGeometry.iterator();
                                while (it3.hasNext()) {
                                    if (it3.next().isIntoPolygonCheck(latLngBounds)) {
                                        BluLinesMapStatusModel model = new BluLinesMapStatusModel(BluLinesMapStatusModel.Status.INSIDE_AREA, latLngBounds.getCenter());
                                        model.setArea(bluLinesItem3);
                                        this.mapStatus.postValue(model);
                                        bluLinesItem2 = bluLinesItem3;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                bluLinesItem2 = null;
            }
            // The remembered match is posted once more, so the final INSIDE_AREA names the last
            // matching area; with no match, UNCOVERED_AREA follows.
            if (bluLinesItem2 != null) {
                BluLinesMapStatusModel model = new BluLinesMapStatusModel(BluLinesMapStatusModel.Status.INSIDE_AREA, latLngBounds.getCenter());
                model.setArea(bluLinesItem2);
                this.mapStatus.postValue(model);
                bluLinesItem = bluLinesItem2;
            }
            if (bluLinesItem == null) {
                this.mapStatus.postValue(new BluLinesMapStatusModel(BluLinesMapStatusModel.Status.UNCOVERED_AREA, latLngBounds.getCenter()));
            }
        }
    }
}
