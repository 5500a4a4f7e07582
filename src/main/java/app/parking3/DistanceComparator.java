/*
 * Orders parking areas by great-circle distance from a fixed origin to one point per area: the
 * first vertex of the first non-empty main polygon found among the area's features. Both sides of
 * a comparison run the same search and haversine formula. An area with no usable point gets
 * Double.MAX_VALUE, so it sorts after every measured area and ties with other unmeasured ones.
 * postNearestAreas uses this order to pick the closest areas.
 */
package app.parking3;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.model.LatLng;

import it.nornevel.move.core.parking.model.BluLinesFeaturesItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.PolygonModel;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class DistanceComparator<T> implements Comparator {
    /**
     * Point that distances are measured from; postNearestAreas passes the camera center.
     */
    public final LatLng origin;

    @Override
    public final int compare(Object obj, Object obj2) {
        BluLinesItem bluLinesItem = (BluLinesItem) obj;
        List emptyList = EmptyList.INSTANCE;
        Iterator<BluLinesFeaturesItem> it2 = bluLinesItem.getFeatures().iterator();
        while (it2.hasNext()) {
            // Reads each feature in turn until one yields a non-empty main polygon.
            emptyList = bluLinesItem.getPolygonGeometry((BluLinesFeaturesItem) it2.next());
            // Features that yield no polygons are skipped.
            if (!emptyList.isEmpty() && !((PolygonModel) CollectionsKt.first(emptyList)).getMainPolygon().isEmpty()) {
                break;
            }
        }
        // If the loop ended without a break, emptyList holds the last feature's geometry, which
        // failed the test, so the check below leaves the distance at Double.MAX_VALUE; an area
        // with no features keeps the empty list and gets the same value.
        double d = Double.MAX_VALUE;
        if (!emptyList.isEmpty() && !((PolygonModel) CollectionsKt.first(emptyList)).getMainPolygon().isEmpty()) {
            LatLng latLng = this.origin;
            LatLng latLng2 = (LatLng) CollectionsKt.first(((PolygonModel) CollectionsKt.first(emptyList)).getMainPolygon());
            Intrinsics.checkNotNullParameter(latLng, "from");
            Intrinsics.checkNotNullParameter(latLng2, "to");
            Intrinsics.checkNotNullParameter(latLng, "from");
            Intrinsics.checkNotNullParameter(latLng2, "to");
            double radians = Math.toRadians(latLng.latitude);
            double radians2 = Math.toRadians(latLng.longitude);
            double radians3 = Math.toRadians(latLng2.latitude);
            double radians4 = Math.toRadians(latLng2.longitude) - radians2;
            double sin = Math.sin((radians - radians3) * 0.5d);
            double sin2 = Math.sin(radians4 * 0.5d);
            // Haversine distance in meters on a sphere of radius 6371009 m. Example: origin
            // 45.0,9.0 and vertex 46.0,9.0 give a half-angle sine of sin(0.5°) ≈ 0.0087265, so d =
            // 2·asin(0.0087265)·6371009 ≈ 0.0174533·6371009 ≈ 111195 m.
            d = Math.asin(Math.sqrt((Math.cos(radians3) * (Math.cos(radians) * (sin2 * sin2))) + (sin * sin))) * 2 * 6371009.0d;
        }
        Double valueOf = Double.valueOf(d);
        BluLinesItem bluLinesItem2 = (BluLinesItem) obj2;
        List emptyList2 = EmptyList.INSTANCE;
        Iterator<BluLinesFeaturesItem> it3 = bluLinesItem2.getFeatures().iterator();
        while (it3.hasNext()) {
            emptyList2 = bluLinesItem2.getPolygonGeometry((BluLinesFeaturesItem) it3.next());
            if (!emptyList2.isEmpty() && !((PolygonModel) CollectionsKt.first(emptyList2)).getMainPolygon().isEmpty()) {
                break;
            }
        }
        double d2 = Double.MAX_VALUE;
        if (!emptyList2.isEmpty() && !((PolygonModel) CollectionsKt.first(emptyList2)).getMainPolygon().isEmpty()) {
            LatLng latLng3 = this.origin;
            LatLng latLng4 = (LatLng) CollectionsKt.first(((PolygonModel) CollectionsKt.first(emptyList2)).getMainPolygon());
            Intrinsics.checkNotNullParameter(latLng3, "from");
            Intrinsics.checkNotNullParameter(latLng4, "to");
            Intrinsics.checkNotNullParameter(latLng3, "from");
            Intrinsics.checkNotNullParameter(latLng4, "to");
            double radians5 = Math.toRadians(latLng3.latitude);
            double radians6 = Math.toRadians(latLng3.longitude);
            double radians7 = Math.toRadians(latLng4.latitude);
            double radians8 = Math.toRadians(latLng4.longitude) - radians6;
            double sin3 = Math.sin((radians5 - radians7) * 0.5d);
            double sin4 = Math.sin(radians8 * 0.5d);
            d2 = Math.asin(Math.sqrt((Math.cos(radians7) * (Math.cos(radians5) * (sin4 * sin4))) + (sin3 * sin3))) * 2 * 6371009.0d;
        }
        // compareValues on two non-null Doubles follows their natural order, so a negative result
        // means obj is nearer the origin; the block above repeats the same search and formula for
        // obj2.
        return ComparisonsKt.compareValues(valueOf, Double.valueOf(d2));
    }

    public DistanceComparator(LatLng latLng) {
        this.origin = latLng;
    }
}
