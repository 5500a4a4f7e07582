/*
 * Binds the map layout. inflate() builds it, and bind() requires the title, subtitle, icon and map
 * view before building the binding. The binding keeps only the root and the map view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.EldaZa.us.utility.utils.maps.view.CommonMapView;

public final class MapBinding implements ViewBinding {
    public final CommonMapView mapView;
    public final ConstraintLayout rootLayout;

    /**
     * The map view arrives as mapView2, its id in the layout, and is stored as mapView.
     */
    public MapBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, ImageView iconImage, CommonMapView mapView2) {
        this.rootLayout = rootView;
        this.mapView = mapView2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static MapBinding bind(View rootView) {
    // id is set before each lookup, so a break leaves it on the missing child's id.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      // The map is checked last, so a layout missing both titleText and mapView2 reports
      // titleText.
      id = R.id.mapView2;
      CommonMapView mapView2 = ViewBindings.findChildViewById(rootView, id);
      if (mapView2 == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new MapBinding((ConstraintLayout) rootView, titleText, subtitleText, iconImage, mapView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
