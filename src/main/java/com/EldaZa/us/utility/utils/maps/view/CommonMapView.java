package com.EldaZa.us.utility.utils.maps.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapView;

import app.map.CommonMap;
import app.map.callback.MapReadyCallback;

/**
 * The app's map view: the maps library's MapView, whose lifecycle the screen forwards, and the
 * CommonMap it produces (null until the map is ready).
 */
public class CommonMapView extends FrameLayout {
    private final MapView mapView;
    private CommonMap commonMap;

    public CommonMapView(Context context) {
        this(context, null);
    }

    public CommonMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonMap getCommonMap() {
        return commonMap;
    }

    /** Asks for the map; the callback gets it once it is ready. */
    public void getMapReadyCallback(MapReadyCallback callback) {
        mapView.getMapAsync(googleMap -> {
            commonMap = new CommonMap(googleMap);
            callback.onMapReady(commonMap);
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public void onStart() {
        mapView.onStart();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onStop() {
        mapView.onStop();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }
}
