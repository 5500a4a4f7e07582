package app.map.callback;

import app.map.CommonMap;

/**
 * Told when a map view has produced its map (CommonMapView.getMapReadyCallback).
 */
public interface MapReadyCallback {
    void onMapReady(CommonMap map);
}
