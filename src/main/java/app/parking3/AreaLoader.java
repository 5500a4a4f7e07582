/*
 * Callbacks for one area fetch of ParkingMapViewModel, chosen by subject. With subject 0 it is the
 * flatMap step: it records the fetch center, measures how dense the returned areas are, publishes
 * them, and then switches the stream to the city list. Subject 1 consumes that city list, and
 * subject 2 consumes a failure. onCameraChanged builds all three with the same bounds, so every
 * status they post carries the center of the camera view that started the request.
 */
package app.parking3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import app.core2.SingleEvent;
import app.dispatch.BluLinesRepository;
import it.nornevel.move.core.parking.model.BluLinesCityItem;
import it.nornevel.move.core.parking.model.BluLinesFeaturesItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.BluLinesMapStatusModel;
import it.nornevel.move.core.parking.model.PolygonModel;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class AreaLoader implements Function, Consumer {
    // 1: consumes the loaded cities, any other value: consumes the error
    public final int subject;
    /**
     * View model whose live data and fetch state (lastCenter, lastFetchCenter, largeArea) these
     * callbacks write; every path runs a non-null check on it first.
     */
    public final ParkingMapViewModel owner;
    /**
     * Camera bounds of the request; its center becomes the new fetch point and is carried in every
     * status this class posts.
     */
    public final LatLngBounds bounds;

    @Override
    public Object apply(Object obj) {
        // This is the step ParkingMapViewModel passes to flatMap, built with subject 0; the
        // incoming value is the area list emitted by the step before it.
        ParkingMapViewModel parkingMapViewModel = this.owner;
        LatLngBounds latLngBounds = this.bounds;
        ArrayList<BluLinesItem> arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(parkingMapViewModel, "this$0");
        Intrinsics.checkNotNullParameter(latLngBounds, "$latLngBounds");
        Intrinsics.checkNotNullParameter(arrayList, "it");
        // Both centers are set before anything is published, so the next onCameraChanged measures
        // its 5000 m and 300 m thresholds from this fetch.
        parkingMapViewModel.lastCenter = new LatLng(latLngBounds.getCenter().latitude, latLngBounds.getCenter().longitude);
        parkingMapViewModel.lastFetchCenter = latLngBounds.getCenter();
        // Sums the point counts of every main polygon over all features of all areas; an area
        // whose feature list is null adds nothing.
        int i = 0;
        for (BluLinesItem bluLinesItem : arrayList) {
            ArrayList<BluLinesFeaturesItem> features = bluLinesItem.getFeatures();
            if (features != null) {
                for (BluLinesFeaturesItem bluLinesFeaturesItem : features) {
                    for (PolygonModel polygonModel : bluLinesItem.getPolygonGeometry(bluLinesFeaturesItem)) {
                        i += polygonModel.getMainPolygon().size();
                    }
                }
            }
        }
        Timber.d("This area have " + i + " zones", new Object[0]);
        // Example: three areas whose main polygons hold 4000, 3500 and 3000 points give 10500, so
        // largeArea becomes true and only the five areas nearest the center go to nearestAreas;
        // exactly 10000 still posts the full list.
        parkingMapViewModel.largeArea = i > 10000;
        if (parkingMapViewModel.largeArea) {
            LatLng center = latLngBounds.getCenter();
            Intrinsics.checkNotNullExpressionValue(center, "latLngBounds.center");
            parkingMapViewModel.postNearestAreas(center, arrayList);
        } else {
            parkingMapViewModel.nearestAreas.postValue(arrayList);
        }
        // The full list is posted in both cases; onCameraChanged and updateMapStatusForBounds
        // later read it back through getBlueLinesAreas.
        parkingMapViewModel.blueLinesAreas.postValue(arrayList);
        BluLinesRepository bluLinesRepository = BluLinesRepository.INSTANCE;
        Application application = parkingMapViewModel.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        // The city stream returned here replaces the area list in the chain, so the subscriber
        // built with subject 1 receives cities, not areas.
        return BluLinesRepository.loadCities(bluLinesRepository, application, null, 2);
    }

    @Override
    public void accept(Object obj) {
        // Subject 2 lands in default: a failure anywhere in the chain (token check, area step,
        // apply above or city load) marks the view's center as uncovered.
        switch (this.subject) {
            default:
                ParkingMapViewModel parkingMapViewModel = this.owner;
                LatLngBounds latLngBounds = this.bounds;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(parkingMapViewModel, "this$0");
                Intrinsics.checkNotNullParameter(latLngBounds, "$latLngBounds");
                parkingMapViewModel.mapStatus.postValue(new BluLinesMapStatusModel(BluLinesMapStatusModel.Status.UNCOVERED_AREA, latLngBounds.getCenter()));
                return;
            case 1:
                ParkingMapViewModel parkingMapViewModel2 = this.owner;
                LatLngBounds latLngBounds2 = this.bounds;
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(parkingMapViewModel2, "this$0");
                Intrinsics.checkNotNullParameter(latLngBounds2, "$latLngBounds");
                // A stored area list that is still null or empty counts as no coverage and falls
                // through to the UNCOVERED_AREA post below.
                Collection collection = (List) parkingMapViewModel2.getBlueLinesAreas().getValue();
                if (collection != null && !collection.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    // Linear search for the first city whose code equals the city code of the
                    // first stored area; the first area is re-read on each pass, and areEqual also
                    // treats two null codes as equal.
                    Iterator it3 = arrayList.iterator();
                    Object obj2;
                    while (true) {
                        if (!it3.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        obj2 = it3.next();
                        BluLinesCityItem bluLinesCityItem = (BluLinesCityItem) obj2;
                        List<BluLinesItem> d = parkingMapViewModel2.blueLinesAreas.getValue();
                        BluLinesItem bluLinesItem = d != null ? (BluLinesItem) CollectionsKt.first(d) : null;
                        if (Intrinsics.areEqual(bluLinesItem != null ? bluLinesItem.getCityCode() : null, bluLinesCityItem.getCityCode())) {
                            break;
                        }
                    }
                    BluLinesCityItem bluLinesCityItem2 = (BluLinesCityItem) obj2;
                    // With no matching city, neither a city event nor a status is posted.
                    if (bluLinesCityItem2 != null) {
                        parkingMapViewModel2.cityLiveData.postValue(new SingleEvent(bluLinesCityItem2));
                        return;
                    }
                    return;
                }
                parkingMapViewModel2.mapStatus.postValue(new BluLinesMapStatusModel(BluLinesMapStatusModel.Status.UNCOVERED_AREA, latLngBounds2.getCenter()));
                return;
        }
    }

    public AreaLoader(ParkingMapViewModel parkingMapViewModel, LatLngBounds latLngBounds, int i) {
        this.subject = i;
        this.owner = parkingMapViewModel;
        this.bounds = latLngBounds;
    }
}
