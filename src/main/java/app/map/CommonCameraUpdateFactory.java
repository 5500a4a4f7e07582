package app.map;

import com.EldaZa.us.utility.utils.maps.model.CommonCameraPosition;
import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * The app's camera updates, made by the maps library's factory.
 */
public final class CommonCameraUpdateFactory {
    private CommonCameraUpdateFactory() {
    }

    /** Moves the camera to the built position (CommonCameraPosition.build() must have run). */
    public static CommonCameraUpdate newCameraPosition(CommonCameraPosition position) {
        return new CommonCameraUpdate(CameraUpdateFactory.newCameraPosition(position.getCameraPosition()));
    }
}
