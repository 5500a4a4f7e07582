/*
 * Adapts a single GoogleMap to the app's own model types. Drawing calls unwrap options from
 * Common* wrappers or holders, and the drawn Circle or Polygon is wrapped back. Camera reads
 * convert Maps LatLng values into the app's LatLng and LatLngBounds. The other setters forward
 * straight to the map or its UiSettings. GoogleMap calls belong on the Android main thread, and so
 * does each method here.
 */
package app.map;


import kotlin.jvm.internal.Intrinsics;

import app.listener.MapCallback;

import com.EldaZa.us.utility.utils.maps.model.CommonCircle;
import com.EldaZa.us.utility.utils.maps.model.CommonCircleOptions;
import com.EldaZa.us.utility.utils.maps.model.CommonMapStyleOptions;
import com.EldaZa.us.utility.utils.maps.model.LatLng;
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.CameraPosition;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MapStyleOptions;

/**
 * Wrapper over one map instance; every RemoteException from the map is rethrown as RuntimeRemoteException, so no
 * method here declares a throws clause.
 */
public final class CommonMap {

  /**
   * The field is final, so a CommonMap always talks to the same map it was built with.
   */
  public final GoogleMap map;

  public CommonMap(GoogleMap googleMap) {
    map = googleMap;
  }

  /**
   * The options are read before the null check on map. The drawn Circle comes back wrapped in a
   * CommonCircle.
   */
  public final CommonCircle addCircle(CommonCircleOptions commoncircleoptions) {
    GoogleMap googleMap = map;
    CircleOptions circleOptions = commoncircleoptions.getOptions();
    java.util.Objects.requireNonNull(googleMap);
    Circle circle = googleMap.addCircle(circleOptions);
    return new CommonCircle(circle);
  }

  /**
   * Draws each holder's polygon and keeps the drawn polygon in the holder (the blue-lines screens' zones).
   * A holder without options is skipped.
   */
  public final void addAll(java.util.List<it.nornevel.move.utils.MapPolygonHolder> holders) {
    // A null map fails here before any holder is drawn, and a null list fails at the loop.
    java.util.Objects.requireNonNull(map);
    for (it.nornevel.move.utils.MapPolygonHolder holder : holders) {
      if (holder.options != null) {
        // This assignment overwrites the holder's polygon. Calling addAll twice therefore draws a
        // second polygon for each holder, and the holder keeps only the newer one.
        holder.polygon = new com.EldaZa.us.utility.utils.maps.model.CommonPolygon(map.addPolygon(holder.options.getMapsPolygonOptions()));
      }
    }
  }

  /**
   * Jumps without animation; animateCamera takes the same wrapper but moves the camera over time.
   */
  public final void moveCamera(CommonCameraUpdate commoncameraupdate) {
    GoogleMap googleMap = map;
    CameraUpdate update = commoncameraupdate.cameraUpdate;
    java.util.Objects.requireNonNull(googleMap);
    googleMap.moveCamera(update);
  }

  /**
   * Returns null when the camera position or its target is null. Otherwise it returns a copy of
   * the target's latitude and longitude in the app's LatLng.
   */
  public final LatLng getCameraTarget() {
    Object result;
    CameraPosition cameraposition = map.getCameraPosition();
    result = null;
    if (cameraposition != null) {
      com.google.android.gms.maps.model.LatLng latlng = cameraposition.target;
      if (latlng != null)
        result = new LatLng(latlng.latitude, latlng.longitude);
    }
    return ((LatLng) (result));
  }

  /**
   * Read fresh from the camera on each call; getLevel boxes this same value.
   */
  public final float getZoom() {
    return map.getCameraPosition().zoom;
  }

  /**
   * The visible region's latLngBounds is the smallest box holding what is on screen, so a tilted
   * or rotated camera gives a box larger than the view. It is rebuilt corner by corner, south-west
   * first.
   */
  public final LatLngBounds getVisibleBounds() {
    com.google.android.gms.maps.model.LatLngBounds latlngbounds = map.getProjection().getVisibleRegion().latLngBounds;
    return new LatLngBounds(new LatLng(latlngbounds.southwest.latitude, latlngbounds.southwest.longitude), new LatLng(latlngbounds.northeast.latitude, latlngbounds.northeast.longitude));
  }

  public final void animateCamera(CommonCameraUpdate commoncameraupdate) {
    GoogleMap googleMap = map;
    CameraUpdate update = commoncameraupdate.cameraUpdate;
    java.util.Objects.requireNonNull(googleMap);
    googleMap.animateCamera(update);
  }

  /**
   * One flag turns every gesture (scroll, zoom, tilt and rotate) on or off together.
   */
  public final void setUiSettingEnabled(boolean flag) {
    UiSettings uiSettings = map.getUiSettings();
    java.util.Objects.requireNonNull(uiSettings);
    uiSettings.setAllGesturesEnabled(flag);
  }

  /**
   * Keeps the camera target inside the bounds. Because null is rejected here, this method cannot
   * lift the limit.
   */
  public final void setBounds(LatLngBounds latlngbounds) {
    Intrinsics.checkNotNullParameter(latlngbounds, "bounds");
    GoogleMap googleMap = map;
    com.google.android.gms.maps.model.LatLngBounds latlngbounds1 = latlngbounds.getMapsLatLngBounds();
    java.util.Objects.requireNonNull(googleMap);
    googleMap.setLatLngBoundsForCameraTarget(latlngbounds1);
  }

  public final void setMapStyle(CommonMapStyleOptions commonmapstyleoptions) {
    Intrinsics.checkNotNullParameter(commonmapstyleoptions, "styleOptions");
    GoogleMap googleMap = map;
    MapStyleOptions styleOptions = commonmapstyleoptions.getOptions();
    java.util.Objects.requireNonNull(googleMap);
    // The success flag that setMapStyle returns is not passed back, so a style that fails to apply
    // goes unreported here.
    googleMap.setMapStyle(styleOptions);
  }

  /**
   * An object already of type GoogleMap.OnCameraIdleListener is passed through unchanged, and a MapCallback is wrapped
   * as kind 0. Any other object, including null, is ignored and the current listener stays.
   */
  public final void setListener(Object obj) {
    // An object of both types takes this first branch. The MapCallback branch below goes through
    // the Object constructor, which gives kind 0.
    if ((obj instanceof GoogleMap.OnCameraIdleListener))
      map.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener)obj);
    else
    if ((obj instanceof MapCallback))
      map.setOnCameraIdleListener(new CameraCallbackAdapter(obj));
  }

  public final void setIsIndoorEnabled(boolean enabled) {
    map.setIndoorEnabled(enabled);
  }

  public final void setIsTrafficEnabled(boolean enabled) {
    map.setTrafficEnabled(enabled);
  }

  public final void setIsBuildingsEnabled(boolean enabled) {
    map.setBuildingsEnabled(enabled);
  }

  public final void setIsMapToolbarEnabled(boolean enabled) {
    // The toolbar setting lives on UiSettings, unlike the indoor, traffic and buildings layers,
    // which are set on the map itself.
    map.getUiSettings().setMapToolbarEnabled(enabled);
  }

  public final boolean isMyLocationEnabled() {
    return map.isMyLocationEnabled();
  }

  /** The caller holds the location permission when it turns the layer on. */
  @android.annotation.SuppressLint("MissingPermission")
  public final void setMyLocationEnabled(boolean enabled) {
    map.setMyLocationEnabled(enabled);
  }

  public final void setMinZoomPreference(float zoom) {
    map.setMinZoomPreference(zoom);
  }

  /** The camera's target, as getCameraTarget. */
  public final LatLng getPosition() {
    return getCameraTarget();
  }

  /** The camera's zoom level. */
  public final Float getLevel() {
    return getZoom();
  }

  /** Removes the markers, circles and polygons drawn on the map. */
  public final void clear() {
    map.clear();
  }

  public final void setPadding(int left, int top, int right, int bottom) {
    GoogleMap googleMap = map;
    java.util.Objects.requireNonNull(googleMap);
    // Padding is in pixels, in the order left, top, right, bottom. It moves the map's controls and
    // the camera's centre inward.
    googleMap.setPadding(left, top, right, bottom);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if ((obj instanceof CommonMap)) {
        CommonMap commonmap = (CommonMap)obj;
        // Two wrappers are equal when their maps are equal; areEqual also counts two null maps as
        // equal.
        return Intrinsics.areEqual(map, commonmap.map);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Delegates to the map, so wrappers that are equal also hash alike.
    return map.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder stringbuilder = (new StringBuilder()).append("CommonMap(map=");
    return stringbuilder.append(map).append(')').toString();
  }
}
