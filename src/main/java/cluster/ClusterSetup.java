package cluster;

import android.content.Context;

import com.google.maps.android.clustering.ClusterItem;

import app.map.CommonMap;
import icons.ClusterIconFactory;
import icons.IconFactory;
import render.ClusterRenderer;

/**
 * Wires a map's clustering: the manager, the renderer drawing the pins with the given icon
 * factories, and the handler told of clicks and of the camera stopping.
 */
public final class ClusterSetup {
    public final int kind;
    public ClusterManager clusterManager;
    public ClusterZoomHandler<ClusterItem> markerHandler;

    public ClusterSetup(int kind) {
        this.kind = kind;
    }

    /** The icon factory draws one kind of item: the screen's own pins. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setup(Context context, CommonMap map, IconFactory iconFactory,
                      ClusterIconFactory clusterIconFactory) {
        com.google.maps.android.clustering.ClusterManager<ClusterItem> manager = clusterManager.manager;
        MarkerClusterRenderer<ClusterItem> renderer =
                new MarkerClusterRenderer<>(context, manager, map.map, iconFactory, clusterIconFactory);
        // the manager hands the camera's stop to the renderer, which passes it on to the handler
        renderer.mapListener = markerHandler;
        manager.setRenderer(renderer);
        manager.setOnClusterClickListener(markerHandler);
        manager.setOnClusterItemClickListener(markerHandler);
        map.map.setOnCameraIdleListener(manager);
        map.map.setOnMarkerClickListener(manager);
        clusterManager.renderer = new ClusterRenderer(manager);
    }

    public ClusterManager build() {
        return clusterManager;
    }
}
