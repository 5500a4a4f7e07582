/*
 * Builds the loader for the all-parkings cache in ParkingCache. It formats the center of
 * MapConstants.italyBounds as two US-style number strings and measures the great-circle distance
 * from that center to the bounds' north-east corner. The three values go to
 * ParkingDebitRequestMapper inside a flatMap on the session token check, and none of this runs
 * until invoke is called.
 */
package app.dispatch;

import app.map.MapConstants;
import app.parking.SessionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.text.NumberFormat;
import java.util.Locale;

public final class BoundsDistanceTask extends Lambda implements Function0 {
    public final Context context;

    public BoundsDistanceTask(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Locale.US keeps '.' as the decimal separator whatever the device locale. A number
        // instance shows at most three fraction digits, so a latitude of 41.87194 becomes
        // "41.872".
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        MapConstants mapConstants = MapConstants.instance;
        LatLngBounds bounds = MapConstants.italyBounds;
        String format = numberInstance.format(bounds.getCenter().latitude);
        String format2 = NumberFormat.getNumberInstance(Locale.US).format(bounds.getCenter().longitude);
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        LatLng center = bounds.getCenter();
        Intrinsics.checkNotNullExpressionValue(center, "bounds.center");
        LatLng ne = bounds.northeast;
        Intrinsics.checkNotNullExpressionValue(ne, "bounds.northeast");
        Intrinsics.checkNotNullParameter(center, "from");
        Intrinsics.checkNotNullParameter(ne, "to");
        Intrinsics.checkNotNullParameter(center, "from");
        Intrinsics.checkNotNullParameter(ne, "to");
        // Haversine distance in metres from the center to the north-east corner
        double radians = Math.toRadians(center.latitude);
        double radians2 = Math.toRadians(center.longitude);
        double radians3 = Math.toRadians(ne.latitude);
        double radians4 = radians2 - Math.toRadians(ne.longitude);
        double sinLat = Math.sin((radians - radians3) * 0.5d);
        double sinLng = Math.sin(radians4 * 0.5d);
        // The factor 6371009 is the mean Earth radius in metres, so the result is in metres and
        // can be at most π·6371009, about 20,015,115.
        double asin = Math.asin(Math.sqrt(Math.cos(radians3) * (Math.cos(radians) * (sinLng * sinLng)) + sinLat * sinLat)) * 2.0d * 6371009.0d;
        if (Double.isNaN(asin)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // The value is clamped to the int range and then rounded half up, e.g. 583412.6 becomes
        // 583413, so the int cast below is exact.
        double d = Integer.MAX_VALUE;
        if (asin > d) {
            d = Integer.MAX_VALUE;
        } else {
            double d2 = Integer.MIN_VALUE;
            if (asin < d2) {
                d = Integer.MIN_VALUE;
            } else {
                d = Math.round(asin);
            }
        }
        // The distance is sent as whole metres in decimal, e.g. "583413". The mapper runs only on
        // what the token check emits.
        return SessionManager.INSTANCE.checkTokenStatus(this.context).flatMap(new ParkingDebitRequestMapper(format, format2, String.valueOf((int) d), 1));
    }
}
