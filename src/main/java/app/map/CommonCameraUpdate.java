/*
 * A value wrapper around a Maps CameraUpdate that is passed to CommonMap.moveCamera and
 * animateCamera. Its equality, hash and string form all come from the wrapped update.
 */
package app.map;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.CameraUpdate;


public final class CommonCameraUpdate {

  public final CameraUpdate cameraUpdate;

  public CommonCameraUpdate(CameraUpdate update) {
    cameraUpdate = update;
  }

  @Override
  public final boolean equals(java.lang.Object obj) {
    if (this != obj) {
      if ((obj instanceof CommonCameraUpdate)) {
        CommonCameraUpdate commoncameraupdate = (CommonCameraUpdate)obj;
        // areEqual handles null, so two wrappers of null are equal; otherwise the CameraUpdate's
        // own equals decides.
        return Intrinsics.areEqual(cameraUpdate, commoncameraupdate.cameraUpdate);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    return cameraUpdate.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder stringbuilder = (new StringBuilder()).append("CommonCameraUpdate(cameraUpdate=");
    return stringbuilder.append(cameraUpdate).append(')').toString();
  }
}
