/*
 * Turns clicks on map clusters into a camera move that frames every item of the cluster, and
 * leaves camera-idle events and single-marker clicks to hooks that a subclass can override. A
 * click on a cluster goes to onClusterClick, which moves the camera through the CommonMap given at
 * construction, if there is one. A click on one item goes through onClusterItemClick to
 * onMarkerClick. The context and map passed to the constructor are the only state kept, and
 * neither changes afterwards.
 */
package cluster;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.map.CommonCameraUpdate;
import app.map.CommonMap;

import com.EldaZa.us.utility.utils.maps.model.LatLng;
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager.OnClusterClickListener;
import com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdate;

/**
 * Abstract but with no abstract method: a subclass is needed only to replace the empty
 * refreshMapBounds and onMarkerClick hooks.
 */
public abstract class ClusterZoomHandler<T extends ClusterItem> implements OnClusterClickListener<T>, OnClusterItemClickListener<T>, GoogleMap.OnCameraIdleListener {
    public final Context context;
    /**
     * May be null; onClusterClick then still computes the bounds but moves no camera.
     */
    public final CommonMap listener;

    public ClusterZoomHandler(Context context, CommonMap commonMap) {
        this.context = context;
        this.listener = commonMap;
    }

    @Override
    public boolean onClusterClick(Cluster<T> cluster) {
        // Each item's position is added to the builder, so the built bounds are the smallest box
        // holding all of them.
        LatLngBounds.Builder builder = LatLngBounds.Companion.builder();
        Iterable iterable = cluster.getItems();
        Intrinsics.checkNotNullExpressionValue(iterable, "cluster.items");
        for (ClusterItem item : (Iterable<ClusterItem>) iterable) {
            double latitude = item.getPosition().latitude;
            double longitude = item.getPosition().longitude;
            builder.include(new LatLng(latitude, longitude));
        }
        // padding of a tenth of the screen width around the cluster
        int i = (int) (this.context.getResources().getDisplayMetrics().widthPixels * 0.1d);
        LatLngBounds build = builder.build();
        // The corners are copied into a new bounds object whose getMapsLatLngBounds gives the maps
        // library's own bounds type, which CameraUpdateFactory needs.
        LatLng southwest = new LatLng(build.getSouthwest().getLatitude(), build.getSouthwest().getLongitude());
        LatLng northeast = new LatLng(build.getNortheast().getLatitude(), build.getNortheast().getLongitude());
        com.google.android.gms.maps.model.LatLngBounds mapsLatLngBounds = new LatLngBounds(southwest, northeast)
                .getMapsLatLngBounds();
        // Worked example: on a screen 1080 pixels wide the padding is (int)(1080 × 0.1) = 108
        // pixels around the framed box.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(mapsLatLngBounds, i);
        CommonCameraUpdate mapUpdate = new CommonCameraUpdate(cameraUpdate);
        CommonMap commonMap = this.listener;
        if (commonMap != null) {
            commonMap.moveCamera(mapUpdate);
        }
        // Returns true whether or not the camera moved, so the click counts as handled even with
        // no map attached.
        return true;
    }

    /** The camera stopped: the map's owner reloads what the visible area shows. */
    @Override
    public void onCameraIdle() {
        refreshMapBounds();
    }

    @Override
    public boolean onClusterItemClick(T item) {
        // Passes the item on unchanged; the base onMarkerClick returns false, leaving the click
        // unhandled unless a subclass overrides it.
        return onMarkerClick(item);
    }

    /** Nothing to reload unless the map's owner says what. */
    public void refreshMapBounds() {
    }

    /** A single item's marker was clicked; true when the owner handled it. */
    public boolean onMarkerClick(ClusterItem item) {
        return false;
    }
}
