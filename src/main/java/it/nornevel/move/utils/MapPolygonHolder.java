/*
 * Keeps a map polygon's options, its showing mode, a handle to the drawn polygon and the four
 * corners of the latitude/longitude box around the option points. The constructor settles the mode
 * and, when options are given, finds the extreme coordinates in one pass and combines them into
 * corners. removePolygon takes the drawn polygon off the map and drops the handle.
 */
package it.nornevel.move.utils;


import kotlin.jvm.internal.Intrinsics;
import com.EldaZa.us.utility.utils.maps.model.CommonPolygon;
import com.EldaZa.us.utility.utils.maps.model.CommonPolygonOptions;
import com.EldaZa.us.utility.utils.maps.model.LatLng;

/**
 * Holds a polygon drawn on a map. Computes the north-west / north-east /
 * south-east / south-west corners of the bounding box of the polygon's
 * points at construction time.
 */
public final class MapPolygonHolder {

    /**
     * This class only clears this handle, in removePolygon; hasPolygon tests it for null.
     */
    public CommonPolygon polygon;
    public CommonPolygonOptions options;
    public ShowingMode behavior;
    public LatLng northWest;
    public LatLng northEast;
    public LatLng southEast;
    public LatLng southWest;

    public MapPolygonHolder(CommonPolygonOptions options, ShowingMode behavior, int defaultMask) {
        // Bit 2 of the mask selects the default behavior
        if ((defaultMask & 2) != 0) {
            // Replaces any passed behavior, so even a null one passes the check below; without
            // this bit a null behavior makes checkNotNullParameter throw.
            behavior = ShowingMode.PART_SHOWING;
        }
        Intrinsics.checkNotNullParameter(behavior, "behavior");
        this.options = options;
        this.behavior = behavior;
        if (options == null) {
            return;
        }
        // Null means no point seen yet, so the first point sets all four; an empty point list
        // leaves them null and checkNotNull below throws.
        Double maxLatitude = null;
        Double minLongitude = null;
        Double maxLongitude = null;
        Double minLatitude = null;
        for (LatLng point : options.getPoints()) {
            if (maxLatitude == null || point.getLatitude() > maxLatitude) {
                maxLatitude = point.getLatitude();
            }
            if (minLongitude == null || point.getLongitude() < minLongitude) {
                minLongitude = point.getLongitude();
            }
            if (minLatitude == null || point.getLatitude() < minLatitude) {
                minLatitude = point.getLatitude();
            }
            if (maxLongitude == null || point.getLongitude() > maxLongitude) {
                maxLongitude = point.getLongitude();
            }
        }
        Intrinsics.checkNotNull(maxLatitude);
        Intrinsics.checkNotNull(minLongitude);
        // Example: points (1,2), (3,-1), (2,5) give north-west (3,-1), north-east (3,5),
        // south-east (1,5) and south-west (1,-1).
        this.northWest = new LatLng(maxLatitude, minLongitude);
        Intrinsics.checkNotNull(maxLongitude);
        this.northEast = new LatLng(maxLatitude, maxLongitude);
        Intrinsics.checkNotNull(minLatitude);
        this.southEast = new LatLng(minLatitude, maxLongitude);
        this.southWest = new LatLng(minLatitude, minLongitude);
    }

    /** True iff a polygon has been attached and is still tracked. */
    public final boolean hasPolygon() {
        return this.polygon != null;
    }

    /** Detach and drop the current polygon, if any. */
    public final void removePolygon() {
        if (!hasPolygon()) {
            return;
        }
        CommonPolygon commonPolygon = this.polygon;
        if (commonPolygon != null) {
            commonPolygon.remove();
        }
        // Cleared after remove so that hasPolygon then returns false.
        this.polygon = null;
    }

    public enum ShowingMode { FULL_SHOWING, PART_SHOWING }
}
