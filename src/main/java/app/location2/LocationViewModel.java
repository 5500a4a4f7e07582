/*
 * Holds a map position and a radius, both null until something assigns them; it does no work of
 * its own.
 */
package app.location2;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.EldaZa.us.utility.utils.maps.model.LatLng;

public final class LocationViewModel extends AndroidViewModel {

    public LatLng position;

    public Float radius;

    public LocationViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }
}
