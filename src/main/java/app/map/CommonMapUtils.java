/*
 * Builds Maps marker and circle options from the app's LatLng. The marker helpers draw onto a
 * CommonMap's underlying map and wrap the result in a CommonMarker. createCircleOptions only
 * prepares options, which CommonMap.addCircle draws.
 */
package app.map;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.EldaZa.us.utility.utils.maps.model.CommonCircleOptions;
import com.EldaZa.us.utility.utils.maps.model.CommonMarker;
import com.EldaZa.us.utility.utils.maps.model.LatLng;
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;


public final class CommonMapUtils {

  public static final CommonMarker addBitmapMarker(CommonMap map, LatLng latlng, Bitmap bitmap) {
    Intrinsics.checkNotNullParameter(latlng, "commonLatLng");
    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    final MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(latlng.getMapsLatLng());
    // An anchor of (0.5, 0.5) puts the icon's centre, not its bottom edge, on the position.
    markerOptions.anchor(0.5F, 0.5F);
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
    return new CommonMarker(map.map.addMarker(markerOptions));
  }

  public static  CommonMarker addResourceMarker(final CommonMap map, final LatLng latlng, final String title, final int iconResource) {
    final MarkerOptions markerOptions = new MarkerOptions();
    // A null latlng leaves the options without a position instead of failing here.
    if (latlng != null) {
      markerOptions.position(latlng.getMapsLatLng());
    }
    // Markers titled "Posizione Corrente" are added without a title
    if (!TextUtils.isEmpty((CharSequence)title) && !StringsKt.equals(title, "Posizione Corrente", true)) {
      markerOptions.title(title);
    }
    markerOptions.anchor(0.5f, 0.5f);
    markerOptions.icon(BitmapDescriptorFactory.fromResource(iconResource));

    return new CommonMarker(map.map.addMarker(markerOptions));
  }

  public static final CommonCircleOptions createCircleOptions(final LatLng latLng, final double radius, final int fillColor) {
    // A stroke width of 0 draws only the fill. The radius is in metres, and fillColor is an ARGB
    // colour int.
    return new CommonCircleOptions(new CircleOptions().center(latLng.getMapsLatLng()).strokeWidth(0.0f).radius(radius).fillColor(fillColor));
  }

  /**
   * Corner values are in degrees, with latitude first in each LatLng.
   */
  public static final LatLngBounds italyBounds = new LatLngBounds(new LatLng(36.47, 6.5), new LatLng(47.21, 18.61));
  public static final CommonMapUtils instance = null;
}
