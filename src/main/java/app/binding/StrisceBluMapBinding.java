package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.EldaZa.us.utility.utils.maps.view.CommonMapView;
import it.nornevel.move.R;
import it.nornevel.move.widget.AlertBar;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;

/**
 * Binds layout/strisce_blu_map.xml.
 */
public final class StrisceBluMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonMapView strisceBluMap;

  @NonNull
  public final ImageView carMarker;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button displayModeButton;

  @NonNull
  public final CardButton infoCardView;

  @NonNull
  public final Card stickyCard;

  @NonNull
  public final AlertBar uncoveredAreaView;

  @NonNull
  public final Card zoomRequiredView;

  @NonNull
  public final FrameLayout loadingView;

  public StrisceBluMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMapView strisceBluMap,
      @NonNull ImageView carMarker,
      @NonNull Button searchButton,
      @NonNull Button displayModeButton,
      @NonNull CardButton infoCardView,
      @NonNull Card stickyCard,
      @NonNull AlertBar uncoveredAreaView,
      @NonNull Card zoomRequiredView,
      @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.strisceBluMap = strisceBluMap;
    this.carMarker = carMarker;
    this.searchButton = searchButton;
    this.displayModeButton = displayModeButton;
    this.infoCardView = infoCardView;
    this.stickyCard = stickyCard;
    this.uncoveredAreaView = uncoveredAreaView;
    this.zoomRequiredView = zoomRequiredView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StrisceBluMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrisceBluMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.strisce_blu_map, parent, false);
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
  public static StrisceBluMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.strisceBluMap;
      CommonMapView strisceBluMap = ViewBindings.findChildViewById(rootView, id);
      if (strisceBluMap == null) {
        break missingId;
      }

      id = R.id.carMarker;
      ImageView carMarker = ViewBindings.findChildViewById(rootView, id);
      if (carMarker == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.displayModeButton;
      Button displayModeButton = ViewBindings.findChildViewById(rootView, id);
      if (displayModeButton == null) {
        break missingId;
      }

      id = R.id.infoCardView;
      CardButton infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.stickyCard;
      Card stickyCard = ViewBindings.findChildViewById(rootView, id);
      if (stickyCard == null) {
        break missingId;
      }

      id = R.id.uncoveredAreaView;
      AlertBar uncoveredAreaView = ViewBindings.findChildViewById(rootView, id);
      if (uncoveredAreaView == null) {
        break missingId;
      }

      id = R.id.zoomRequiredView;
      Card zoomRequiredView = ViewBindings.findChildViewById(rootView, id);
      if (zoomRequiredView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new StrisceBluMapBinding((ConstraintLayout) rootView, strisceBluMap, carMarker, searchButton, displayModeButton, infoCardView, stickyCard, uncoveredAreaView, zoomRequiredView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
