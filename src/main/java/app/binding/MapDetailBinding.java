package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.EldaZa.us.utility.utils.maps.view.CommonMapView;
import it.nornevel.move.R;

/**
 * Binds layout/map_detail.xml.
 */
public final class MapDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonMapView map;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout cardContent;

  public MapDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMapView map,
      @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout cardContent) {
    this.rootView = rootView;
    this.map = map;
    this.scrollView = scrollView;
    this.cardContent = cardContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming
   * its id.
   */
  @NonNull
  public static MapDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map;
      CommonMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cardContent;
      FrameLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      return new MapDetailBinding((ConstraintLayout) rootView, map, scrollView, cardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
