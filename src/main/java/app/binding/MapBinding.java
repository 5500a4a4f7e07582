package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.EldaZa.us.utility.utils.maps.view.CommonMapView;

/**
 * Holds a map screen. Only the root layout and the map view are stored; the title, subtitle and
 * icon are not.
 */
public final class MapBinding implements ViewBinding {
    public final CommonMapView mapView;
    public final ConstraintLayout rootLayout;

    public MapBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, ImageView iconImage, CommonMapView mapView2) {
        this.rootLayout = rootView;
        this.mapView = mapView2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
