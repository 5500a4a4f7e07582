/*
 * LiveData observer for a map fragment whose behaviour is chosen by kind. Kind 0 handles location
 * fixes, kind 1 handles a position to recenter on after a delay, and any other kind receives a
 * reverse-geocoded address. Kind 0 itself creates a kind 2 observer for the geocoding result of
 * the first fix.
 */
package app.location.map;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Address;
import android.location.Location;

import androidx.lifecycle.Observer;

import io.reactivex.Single;
import extensions.ViewExtensions;
import app.location.ReverseGeocodeTask;
import app.map.CommonMap;
import app.mapping.ResultMapper;
import app.location2.KeywordSearchViewModel;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class MapStateObserver implements Observer {
    /**
     * Selects the branch in onChanged; the value type each branch casts to must match the LiveData
     * this observer is attached to.
     */
    public final int kind;
    public final BaseMapFragment fragment;

    public MapStateObserver(BaseMapFragment baseMapFragment, int i) {
        this.kind = i;
        this.fragment = baseMapFragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                {
                    BaseMapFragment owner = this.fragment;
                    Location location = (Location) t;
                    Objects.requireNonNull(owner);
                    Intrinsics.checkNotNullParameter(location, "location");
                    // The first fix centers the map and resolves the address once
                    if (owner.firstLocation) {
                        // Cleared before anything else, so only the first fix recenters and
                        // geocodes; later fixes just move the marker.
                        owner.firstLocation = false;
                        owner.moveCamera(location.getLatitude(), location.getLongitude());
                        Context context = owner.getContext();
                        // With no context the address lookup is skipped, and since the flag is
                        // already cleared it is not retried.
                        if (context != null) {
                            KeywordSearchViewModel viewModel = owner.getDetailViewModel();
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            Objects.requireNonNull(viewModel);
                            ReverseGeocodeTask task = new ReverseGeocodeTask(context, latitude, longitude);
                            // The geocoding task is wrapped in a Single, reduced to the first
                            // address and exposed as LiveData, which is observed only for the
                            // lifetime of the fragment's view.
                            ViewExtensions.toLiveData(Single.create(task).map(ResultMapper.FIRST_ADDRESS), null).observe(owner.getViewLifecycleOwner(), new MapStateObserver(owner, 2));
                        }
                    }
                    CommonMap map = owner.getCommonMap2();
                    if (map != null) {
                        // The overlay is refreshed on every fix, the first one included, but only
                        // once the map is available.
                        owner.getMarkerIcon().updateLocation(map, location);
                    }
                    return;
                }
            case 1:
                {
                    BaseMapFragment owner = this.fragment;
                    LatLng latLng = (LatLng) t;
                    int stable = BaseMapFragment.initialValue;
                    Objects.requireNonNull(owner);
                    // A new non-daemon Timer per event fires the recenter after one second; the
                    // timer is cancelled once the recenter has run so its thread ends.
                    final Timer timer = new Timer("Time_to_wait", false);
                    final DelayedRecenterTask recenter = new DelayedRecenterTask(owner, latLng);
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                recenter.run();
                            } finally {
                                // finally cancels the timer even if the recenter throws, so the
                                // timer thread still ends.
                                timer.cancel();
                            }
                        }
                    }, 1000L);
                    return;
                }
            default:
                {
                    BaseMapFragment owner = this.fragment;
                    Address address = (Address) t;
                    int stable = BaseMapFragment.initialValue;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    return;
                }
        }
    }
}
