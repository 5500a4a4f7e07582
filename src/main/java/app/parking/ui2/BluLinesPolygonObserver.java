/*
 * Observes blue-lines data for the map fragment in one of two modes, picked by constructor
 * argument order. In mode 0 it clears the Google map, turns each item's features into polygon
 * options with holes and colors, and drops any polygon whose outer points match one already built.
 * It then stores the rest in the fragment's pending list, draws them and records the visible
 * bounds. In mode 1 it only reports the camera. When a list is present, mode 0 ends with a call to
 * the map view model's onCameraChanged using the bounds and zoom of the map given at construction;
 * mode 1 makes that same call for every emission.
 */
package app.parking.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.os.RemoteException;

import androidx.lifecycle.Observer;

import com.EldaZa.us.utility.utils.maps.model.CommonPolygonOptions;
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;
import app.map.CommonMap;
import app.util.ListUtils;
import it.nornevel.move.core.parking.model.BluLinesFeaturesItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.PolygonModel;
import it.nornevel.move.utils.MapPolygonHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BluLinesPolygonObserver implements Observer {
    /**
     * 0 rebuilds polygons; any other value only reports the camera. It is set by which constructor
     * is used.
     */
    public final int mode;
    /**
     * Map captured at construction. It is used for the final bounds and zoom report, separately
     * from the map read from the fragment while drawing.
     */
    public final CommonMap map;
    public final StrisceBluMapFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    StrisceBluMapFragment strisceBluMapFragment = this.fragment;
                    CommonMap commonMap2 = this.map;
                    Iterable items = (List) obj;
                    int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(strisceBluMapFragment, "this$0");
                    Intrinsics.checkNotNullParameter(commonMap2, "$map");
                    // A null list leaves the map and pending polygons untouched and skips the
                    // camera report.
                    if (items != null) {
                        // GoogleMap.clear removes every marker, polygon and overlay, so redrawn
                        // polygons do not stack on older ones.
                        CommonMap commonMap3 = strisceBluMapFragment.getCommonMap2();
                        if (commonMap3 != null) {
                            GoogleMap googleMap = commonMap3.map;
                            // The wrapped GoogleMap must be set; a null one throws here.
                            Objects.requireNonNull(googleMap);
                            googleMap.clear();
                        }
                        // Polygons accepted in this pass, used only for the duplicate check.
                        ArrayList arrayList = new ArrayList<>();
                        // pendingItems is shared with the fragment and rebuilt from scratch for
                        // each list.
                        strisceBluMapFragment.pendingItems.clear();
                        for (BluLinesItem bluLinesItem : (Iterable<BluLinesItem>) items) {
                            Iterable features = bluLinesItem.getFeatures();
                            // Items without features add nothing.
                            if (features == null) {
                                continue;
                            }
                            for (BluLinesFeaturesItem bluLinesFeaturesItem : (Iterable<BluLinesFeaturesItem>) features) {
                                ArrayList<PolygonModel> polygonGeometry = bluLinesItem.getPolygonGeometry(bluLinesFeaturesItem);
                                // Empty geometry and polygons with an empty outer ring are
                                // skipped.
                                if (!polygonGeometry.isEmpty()) {
                                    for (PolygonModel polygonModel : polygonGeometry) {
                                        if (!polygonModel.getMainPolygon().isEmpty()) {
                                            CommonPolygonOptions commonPolygonOptions = new CommonPolygonOptions();
                                            Iterable mainPolygon = polygonModel.getMainPolygon();
                                            // Converts Google LatLng points to the map library's
                                            // LatLng, sizing the list from the ring when it is a
                                            // Collection and using 10 otherwise.
                                            ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mainPolygon, 10));
                                            for (LatLng latLng : (Iterable<LatLng>) mainPolygon) {
                                                points.add(new com.EldaZa.us.utility.utils.maps.model.LatLng(latLng.latitude,
                                                        latLng.longitude));
                                            }
                                            // A bad fill or stroke color falls back to a default.
                                            CommonPolygonOptions addAll = commonPolygonOptions.addAll(new ArrayList<>(points))
                                                    .fillColor(ListUtils.parseColorOrDefault(bluLinesFeaturesItem.getFillColor(), null))
                                                    .strokeWidth(1.0F)
                                                    .strokeColor(ListUtils.parseColorOrDefault(bluLinesFeaturesItem.getColorStroke(), null));
                                            // Each hole ring is converted the same way and added
                                            // as a hole of the polygon.
                                            if (!polygonModel.getHoles().isEmpty()) {
                                                Iterator<ArrayList<LatLng>> holesIterator = polygonModel.getHoles().iterator();
                                                while (holesIterator.hasNext()) {
                                                    Iterable hole = (ArrayList<LatLng>) holesIterator.next();
                                                    ArrayList holePoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hole, 10));
                                                    for (LatLng latLng2 : (Iterable<LatLng>) hole) {
                                                        holePoints.add(new com.EldaZa.us.utility.utils.maps.model.LatLng(latLng2.latitude,
                                                                latLng2.longitude));
                                                    }
                                                    addAll.addHole(new ArrayList<>(holePoints));
                                                }
                                            }
                                            // Skip polygons whose points were already added
                                            Iterator it2 = arrayList.iterator();
                                            while (true) {
                                                Object next;
                                                if (it2.hasNext()) {
                                                    next = it2.next();
                                                    // Compares whole outer point lists. Example: two
                                                    // features with the same ring but different colors
                                                    // or holes keep only the first one met.
                                                    if (!Intrinsics.areEqual(((CommonPolygonOptions) next).getPoints(),
                                                            addAll.getPoints())) {
                                                        continue;
                                                    }
                                                } else {
                                                    next = null;
                                                }
                                                // next is null only when no earlier polygon matched.
                                                // The new polygon is then kept both locally and in
                                                // pendingItems, wrapped in a MapPolygonHolder.
                                                if (next == null) {
                                                    arrayList.add(addAll);
                                                    strisceBluMapFragment.pendingItems.add(new MapPolygonHolder(addAll, null, 2));
                                                }
                                                // The loop ends after one decision: either a match
                                                // was found or the list was exhausted.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        CommonMap commonMap4 = strisceBluMapFragment.getCommonMap2();
                        if (commonMap4 != null) {
                            // Drawing and saving lastBounds happen only when the fragment has a
                            // map. Case 0 of BluLinesMapObserver later centers the camera on these
                            // bounds.
                            commonMap4.addAll(strisceBluMapFragment.pendingItems);
                            strisceBluMapFragment.getMapViewModel().lastBounds = commonMap4.getVisibleBounds().toGoogleLatLongBounds();
                        }
                        // The camera report uses the captured map, even when the fragment's map
                        // was null above.
                        LatLngBounds visibleBounds = commonMap2.getVisibleBounds();
                        strisceBluMapFragment.getMapViewModel().onCameraChanged(visibleBounds.toGoogleLatLongBounds(), commonMap2.getZoom());
                    }
                    return;
                }
            default:
                {
                    CommonMap commonMap = this.map;
                    StrisceBluMapFragment strisceBluMapFragment = this.fragment;
                    // The list itself is not read; any emission simply triggers a camera report.
                    List list2 = (List) obj;
                    int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(commonMap, "$map");
                    Intrinsics.checkNotNullParameter(strisceBluMapFragment, "this$0");
                    LatLngBounds visibleBounds2 = commonMap.getVisibleBounds();
                    strisceBluMapFragment.getMapViewModel().onCameraChanged(visibleBounds2.toGoogleLatLongBounds(), commonMap.getZoom());
                    return;
                }
        }
    }

    /**
     * Map-first argument order selects mode 1.
     */
    public BluLinesPolygonObserver(CommonMap commonMap, StrisceBluMapFragment strisceBluMapFragment) {
        this.mode = 1;
        this.map = commonMap;
        this.fragment = strisceBluMapFragment;
    }

    /**
     * Fragment-first argument order selects mode 0.
     */
    public BluLinesPolygonObserver(StrisceBluMapFragment strisceBluMapFragment, CommonMap commonMap) {
        this.mode = 0;
        this.fragment = strisceBluMapFragment;
        this.map = commonMap;
    }
}
