package app.map;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.EldaZa.us.utility.utils.maps.model.CommonCircleOptions;
import com.EldaZa.us.utility.utils.maps.model.CommonMarker;
import com.EldaZa.us.utility.utils.maps.model.LatLng;
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;

import i6.i_2;


public final class CommonMapUtils {

  /**
   * The 0.5, 0.5 anchor puts the centre of the bitmap on the point.
   */
  public static final CommonMarker addBitmapMarker(CommonMap map, LatLng latlng, Bitmap bitmap) {
    Intrinsics.checkNotNullParameter(latlng, "commonLatLng");
    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    final i_2 markerOptions = new i_2();
    markerOptions.position(latlng.getMapsLatLng());
    markerOptions.anchor(0.5F, 0.5F);
    markerOptions.icon(i6.b_2.fromBitmap(bitmap));
    return new CommonMarker(map.map.a(markerOptions));
  }

  public static  CommonMarker addResourceMarker(final CommonMap map, final LatLng latlng, final String title, final int iconResource) {
    final i_2 markerOptions = new i_2();
    // A null latlng leaves the position unset instead of failing.
    if (latlng != null) {
      markerOptions.position(latlng.getMapsLatLng());
    }
    // Markers titled "Posizione Corrente" are added without a title
    if (!TextUtils.isEmpty((CharSequence)title) && !StringsKt.equals(title, "Posizione Corrente", true)) {
      markerOptions.title(title);
    }
    // Same centred anchor as addBitmapMarker.
    markerOptions.anchor(0.5f, 0.5f);
    markerOptions.icon(i6.b_2.fromResource(iconResource));

    return new CommonMarker(map.map.a(markerOptions));
  }

  /**
   * Stroke width 0 draws the circle with no outline; latLng must be non-null because getMapsLatLng
   * is called on it.
   */
  public static final CommonCircleOptions createCircleOptions(final LatLng latLng, final double radius, final int fillColor) {
    return new CommonCircleOptions(new i6.d_2().center(latLng.getMapsLatLng()).strokeWidth(0.0f).radius(radius).fillColor(fillColor));
  }

  /**
   * Southwest (36.47, 6.5) to northeast (47.21, 18.61), the same corners as
   * MapConstants.italyBounds but in the app's LatLng type.
   */
  public static final LatLngBounds italyBounds = new LatLngBounds(new LatLng(36.47, 6.5), new LatLng(47.21, 18.61));
  public static final CommonMapUtils instance = null;
}
