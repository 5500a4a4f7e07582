/*
 * Draws the user's position on a map as a bitmap marker and two circles of one color: an outer
 * circle, and an inner one at half its radius. updateLocation removes whatever it drew last time
 * before adding new items, so one overlay keeps at most one marker and two circles on the map. The
 * circle radius is either a fixed value or the fix's accuracy clamped between the two bounds given
 * at construction.
 */
package app.location.map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;

import androidx.core.content.ContextCompat;
import app.map.CommonMap;
import app.map.CommonMapUtils;
import androidx.core.graphics.drawable.DrawableKt;

import com.EldaZa.us.utility.utils.maps.model.CommonCircle;
import com.EldaZa.us.utility.utils.maps.model.CommonMarker;
import com.EldaZa.us.utility.utils.maps.model.LatLng;

public final class LocationOverlay {
    public CommonCircle accuracyCircle;
    public Bitmap icon;
    /**
     * Holds the resolved color int that both circles are drawn with.
     */
    public int iconAnchor;
    public CommonCircle innerCircle;
    public CommonMarker marker;
    /**
     * When non-null, this fixed radius is used for every fix and the two bounds are ignored.
     */
    public Double radius;
    public double minRadius;
    public double maxRadius;

    public LocationOverlay(Context context, int iconRes, int colorRes, Double radius, double minRadius, double maxRadius) {
        Drawable load = ContextCompat.getDrawable(context, iconRes);
        // Fails fast if the drawable resource cannot be loaded.
        Intrinsics.checkNotNull(load);
        // Rasterised once at the drawable's intrinsic size and reused for every marker.
        Bitmap bitmap = DrawableKt.toBitmap(load, load.getIntrinsicWidth(), load.getIntrinsicHeight(), null);
        int color = ContextCompat.getColor(context, colorRes);
        this.icon = bitmap;
        this.iconAnchor = color;
        this.radius = radius;
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
    }

    public final void updateLocation(CommonMap commonMap, Location commonLocation) {
        Intrinsics.checkNotNullParameter(commonLocation, "location");
        double latitude = commonLocation.getLatitude();
        double longitude = commonLocation.getLongitude();
        // Location accuracy is in meters, widened to double for the clamp.
        double n = (double) commonLocation.getAccuracy();
        CommonMarker markerFromLocation = this.marker;
        if (markerFromLocation != null) {
            // Removing the previous marker first keeps a single marker on the map across updates.
            markerFromLocation.remove();
        }

        CommonMapUtils commonMapUtils = CommonMapUtils.instance;
        markerFromLocation = CommonMapUtils.addBitmapMarker(commonMap, new LatLng(latitude, longitude), this.icon);
        this.marker = markerFromLocation;

        Double d = this.radius;
        double doubleValue;
        if (d == null) {
            // Without a fixed radius the accuracy is clamped into [minRadius, maxRadius]
            Comparable comparable = n;
            double min = this.minRadius;
            double max = this.maxRadius;
            ClosedFloatingPointRange range = RangesKt.rangeTo(min, max);
            Intrinsics.checkNotNullParameter(comparable, "<this>");
            // An empty range, with minRadius greater than maxRadius, throws here on every fix
            // without a fixed radius.
            if (range.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
            }
            // Example: minRadius 10, maxRadius 30. Accuracy 5 becomes 10, 50 becomes 30, and 20
            // passes through unchanged; values equal to a bound stay as they are.
            if (range.lessThanOrEquals(comparable, range.getStart()) && !range.lessThanOrEquals(range.getStart(), comparable)) {
                comparable = range.getStart();
            } else if (range.lessThanOrEquals(range.getEndInclusive(), comparable) && !range.lessThanOrEquals(comparable, range.getEndInclusive())) {
                comparable = range.getEndInclusive();
            }
            doubleValue = ((Number) comparable).doubleValue();
        } else {
            doubleValue = d;
        }

        CommonCircle commonCircle = this.accuracyCircle;
        if (commonCircle != null) {
            commonCircle.remove();
        }
        this.accuracyCircle = commonMap.addCircle(CommonMapUtils.createCircleOptions(new LatLng(latitude, longitude), doubleValue, this.iconAnchor));

        CommonCircle commonCircle2 = this.innerCircle;
        if (commonCircle2 != null) {
            commonCircle2.remove();
        }
        // With a radius of 30, the inner circle is drawn at 15, on the same center and in the same
        // color.
        this.innerCircle = commonMap.addCircle(CommonMapUtils.createCircleOptions(new LatLng(latitude, longitude), doubleValue / 2.0d, this.iconAnchor));

    }
}
