/*
 * Returns the great-circle distance between two Maps LatLng points, converting their degrees to
 * radians first.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

// Haversine distance between two points, in metres
public final class GeoUtils {
  static public double distanceMeters(LatLng origin, LatLng destination) {
    final int R = 6371009; // Radius of the earth

    double lat1 = Math.toRadians(origin.latitude);
    double lon1 = Math.toRadians(origin.longitude);
    double lat2 = Math.toRadians(destination.latitude);
    double lon2 = Math.toRadians(destination.longitude);

    // Example: from (0,0) to (0,1), asin(sin 0.5°) is 0.0087266 rad, and times 2R this gives about
    // 111,195 m. Identical points give 0.
    return 2 * R * Math.asin(
        Math.sqrt( Math.sin((lat1 - lat2) * 0.5) * Math.sin((lat1 - lat2) * 0.5) +
            Math.cos(lat1) * Math.cos(lat2) *
            Math.sin((lon1 - lon2) * 0.5) * Math.sin((lon1 - lon2) * 0.5) )
    );
  }
}
