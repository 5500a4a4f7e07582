/*
 * Reacts to map events through the fragment and map given at construction. When the visible area
 * changes, it decides whether prices must be reloaded for the selected hour. When a parking marker
 * is tapped, it loads that parking's details off the main thread and hands the result to the
 * fragment's view model.
 */
package app.parking.ui2;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterItem;

import app.auth.viewmodel.ViewModelCallback;
import app.dispatch.ParkingCache;
import app.map.CommonMap;
import app.parking3.CalculatorViewModel;
import app.parking3.ParkingAccessViewModel;
import app.parking3.ParkingResultObserver;
import app.resource.ResourceManager;
import cluster.ClusterZoomHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaMarkerItem;

/**
 * ParkingMarkerHandler
 *
 * Handler for parking markers on the map.
 * Manages marker clicks and triggers parking detail loading.
 */
public final class ParkingMarkerHandler extends ClusterZoomHandler {

    public final ParkingMapFragment mapFragment;
    public final CommonMap mapViewport;

    public ParkingMarkerHandler(ParkingMapFragment fragment, CommonMap map, Context context) {
        super(context, map);

        this.mapFragment = fragment;
        mapViewport = map;
    }

    @Override
    public void refreshMapBounds() {
        // A null context means the fragment is not attached, so nothing is refreshed.
        Context context = mapFragment.getContext();

        if (context != null) {
            CalculatorViewModel vm = mapFragment.getCalculatorViewModel();

            // 1) Calculate new bounds
            LatLngBounds newBounds = mapViewport.getVisibleBounds().toGoogleLatLongBounds();
            // 2) Get current state
            Integer hour = vm.getHourValueLiveData().getValue();

            // Without a selected hour there is nothing to price, and the stored bounds are left
            // unchanged.
            if (hour != null) {
                // The old bounds are saved before vm.bounds is overwritten, because the
                // containment check below compares against them.
                LatLngBounds previous = vm.bounds;
                if (newBounds != null) {
                    vm.bounds = newBounds;
                }
                // 3) Reload prices only when the new bounds are not inside the previous ones
                boolean intersection = previous.contains(newBounds == null ? null : newBounds.northeast)
                        && previous.contains(newBounds == null ? null : newBounds.southwest);
                // Example: the previous bounds span latitude 45.0 to 45.2 and the view moves to
                // 45.1 to 45.3. The northeast corner at 45.3 falls outside, so prices reload.
                // Zooming in to 45.05 to 45.15 keeps both corners inside and skips the request.
                if (! intersection) {
                    vm.loadPrices(hour, context, null);
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(ClusterItem clusterMarker) {
        // Only ParcheggiStrutturaMarkerItem markers are expected here; any other ClusterItem fails
        // this cast.
        ParcheggiStrutturaMarkerItem info = (ParcheggiStrutturaMarkerItem) clusterMarker;
        ParkingAccessViewModel viewModel = mapFragment.parkingViewModel.getValue();
        long parkingId = info.getParking().getParkingId();
        ParkingMapFragment fragment = mapFragment;
        if (fragment != null) {
            ResourceManager.Companion.showLoading(fragment, false, 1, null);
        }
        Application application = viewModel.getApplication();
        // Load selected parking and hand the result back to the fragment
        Disposable disposable = ParkingCache.loadParking(application, parkingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ParkingResultObserver(viewModel, fragment, 6), new ViewModelCallback(fragment, 19));
        // Adding the subscription to the view model's disposables ties its lifetime to the view
        // model.
        viewModel.disposables.add(disposable);

        // Returning true marks the click as consumed by this handler.
        return true;
    }

}
