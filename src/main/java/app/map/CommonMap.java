package app.map;


import kotlin.jvm.internal.Intrinsics;
import android.os.RemoteException;

import app.listener.MapCallback;

import com.EldaZa.us.utility.utils.maps.model.CommonCircle;
import com.EldaZa.us.utility.utils.maps.model.CommonCircleOptions;
import com.EldaZa.us.utility.utils.maps.model.CommonMapStyleOptions;
import com.EldaZa.us.utility.utils.maps.model.LatLng;
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.CameraPosition;

import i6.m_2;

import z5.j_2;

/**
 * Wrapper over one map instance; every RemoteException from the map is rethrown as m_2, so no
 * method here declares a throws clause.
 */
public final class CommonMap {

  public final g6.c_2 map;

  public CommonMap(g6.c_2 googleMap) {
    map = googleMap;
  }

  public final CommonCircle addCircle(CommonCircleOptions commoncircleoptions) {
    g6.c_2 googleMap = map;
    i6.d_2 circleOptions = commoncircleoptions.getOptions();
    // A null map fails here with NullPointerException, before any remote call is made.
    java.util.Objects.requireNonNull(googleMap);
    i6.c_2 circle;
    j_2 delegate;
    try {
      com.google.android.gms.common.internal.k_2.j(circleOptions, "CircleOptions must not be null.");
      delegate = googleMap.a.I0(circleOptions);
      circle = new i6.c_2(delegate);
    } catch (RemoteException remoteexception) {
      throw new m_2(remoteexception);
    }
    return new CommonCircle(circle);
  }

  /**
   * Same steps as animateCamera; only the delegate call differs.
   */
  public final void moveCamera(CommonCameraUpdate commoncameraupdate) {
    g6.c_2 googleMap = map;
    g6.a_2 update = commoncameraupdate.cameraUpdate;
    java.util.Objects.requireNonNull(googleMap);
    try {
      com.google.android.gms.common.internal.k_2.j(update, "CameraUpdate must not be null.");
      googleMap.a.n0((q5.b_2)update.a);
    } catch (RemoteException remoteexception) {
      throw new m_2(remoteexception);
    }
  }

  /**
   * Returns null when the map has no camera position or the position has no target.
   */
  public final LatLng getCameraTarget() {
    Object result;
    CameraPosition cameraposition = map.b();
    result = null;
    if (cameraposition != null) {
      com.google.android.gms.maps.model.LatLng latlng = cameraposition.target;
      if (latlng != null)
        result = new LatLng(latlng.latitude, latlng.longitude);
    }
    return ((LatLng) (result));
  }

  public final float getZoom() {
    return map.b().zoom;
  }

  /**
   * Rebuilds the visible region in the app's LatLngBounds, southwest corner first, then northeast,
   * the same order italyBounds uses.
   */
  public final LatLngBounds getVisibleBounds() {
    com.google.android.gms.maps.model.LatLngBounds latlngbounds = map.c().a().latLngBounds;
    return new LatLngBounds(new LatLng(latlngbounds.southwest.latitude, latlngbounds.southwest.longitude), new LatLng(latlngbounds.northeast.latitude, latlngbounds.northeast.longitude));
  }

  public final void animateCamera(CommonCameraUpdate commoncameraupdate) {
    g6.c_2 googleMap = map;
    g6.a_2 update = commoncameraupdate.cameraUpdate;
    java.util.Objects.requireNonNull(googleMap);
    try {
      com.google.android.gms.common.internal.k_2.j(update, "CameraUpdate must not be null.");
      googleMap.a.g1((q5.b_2)update.a);
    } catch (RemoteException remoteexception) {
      throw new m_2(remoteexception);
    }
  }

  public final void setUiSettingEnabled(boolean flag) {
    g6.a_2 uiSettings = map.d();
    java.util.Objects.requireNonNull(uiSettings);
    try {
      ((h6.f_2) uiSettings.a).r0(flag);
    } catch (RemoteException remoteexception) {
      throw new m_2(remoteexception);
    }
  }

  /**
   * The app bounds are converted to the maps-library type before being handed to the map.
   */
  public final void setBounds(LatLngBounds latlngbounds) {
    Intrinsics.checkNotNullParameter(latlngbounds, "bounds");
    g6.c_2 googleMap = map;
    com.google.android.gms.maps.model.LatLngBounds latlngbounds1 = latlngbounds.getMapsLatLngBounds();
    java.util.Objects.requireNonNull(googleMap);
    try {
      googleMap.a.p0(latlngbounds1);
    } catch (RemoteException remoteexception) {
      throw new m_2(remoteexception);
    }
  }

  public final void setMapStyle(CommonMapStyleOptions commonmapstyleoptions) {
    Intrinsics.checkNotNullParameter(commonmapstyleoptions, "styleOptions");
    g6.c_2 googleMap = map;
    com.google.android.gms.maps.model.a_2 styleOptions = commonmapstyleoptions.getOptions();
    java.util.Objects.requireNonNull(googleMap);
    try {
      googleMap.a.U0(styleOptions);
    } catch (RemoteException remoteexception) {
      throw new m_2(remoteexception);
    }
  }

  /**
   * An object already of type g6.c_2.a_2 is passed through unchanged, and a MapCallback is wrapped
   * as kind 0. Any other object, including null, is ignored and the current listener stays.
   */
  public final void setListener(Object obj) {
    if ((obj instanceof g6.c_2.a_2))
      map.e((g6.c_2.a_2)obj);
    else
    if ((obj instanceof MapCallback))
      map.e(new CameraCallbackAdapter(obj));
  }

  /**
   * Values are passed unchanged in the order left, top, right, bottom.
   */
  public final void setPadding(int left, int top, int right, int bottom) {
    g6.c_2 googleMap = map;
    java.util.Objects.requireNonNull(googleMap);
    try {
      googleMap.a.z0(left, top, right, bottom);
    } catch (RemoteException remoteexception) {
      throw new m_2(remoteexception);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if ((obj instanceof CommonMap)) {
        CommonMap commonmap = (CommonMap)obj;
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
    return map.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder stringbuilder = (new StringBuilder()).append("CommonMap(map=");
    return stringbuilder.append(map).append(')').toString();
  }
}
