/*
 * Holds one fixed Maps LatLngBounds, built once in the static initializer, with south-west corner
 * (36.47, 6.5) and north-east corner (47.21, 18.61).
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class MapConstants {
    public static final LatLngBounds italyBounds;
    public static final MapConstants instance = null;

    static {
        italyBounds = new LatLngBounds(new LatLng(36.47d, 6.5d), new LatLng(47.21d, 18.61d));
    }
}
