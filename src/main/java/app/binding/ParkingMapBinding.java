package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.EldaZa.us.utility.utils.maps.view.CommonMapView;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.LabelledSlider;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/parking_map.xml.
 */
public final class ParkingMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonMapView map;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextArea vehicleArea;

  @NonNull
  public final Button vehicleButton;

  @NonNull
  public final Button editVehicleButton;

  @NonNull
  public final ConstraintLayout debtLayout;

  @NonNull
  public final Button debtButton;

  @NonNull
  public final Button payDebtButton;

  @NonNull
  public final ImageView openCalculatorButton;

  @NonNull
  public final ConstraintLayout calculatorLayout;

  @NonNull
  public final TextView calculatorTitle;

  @NonNull
  public final ImageView closeCalculatorButton;

  @NonNull
  public final LabelledSlider calculatorSlider;

  @NonNull
  public final FrameLayout loginRequiredLayout;

  @NonNull
  public final FrameLayout missingDataLayout;

  public ParkingMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMapView map,
      @NonNull ProgressBar progress,
      @NonNull Button searchButton,
      @NonNull TextArea vehicleArea,
      @NonNull Button vehicleButton,
      @NonNull Button editVehicleButton,
      @NonNull ConstraintLayout debtLayout,
      @NonNull Button debtButton,
      @NonNull Button payDebtButton,
      @NonNull ImageView openCalculatorButton,
      @NonNull ConstraintLayout calculatorLayout,
      @NonNull TextView calculatorTitle,
      @NonNull ImageView closeCalculatorButton,
      @NonNull LabelledSlider calculatorSlider,
      @NonNull FrameLayout loginRequiredLayout,
      @NonNull FrameLayout missingDataLayout) {
    this.rootView = rootView;
    this.map = map;
    this.progress = progress;
    this.searchButton = searchButton;
    this.vehicleArea = vehicleArea;
    this.vehicleButton = vehicleButton;
    this.editVehicleButton = editVehicleButton;
    this.debtLayout = debtLayout;
    this.debtButton = debtButton;
    this.payDebtButton = payDebtButton;
    this.openCalculatorButton = openCalculatorButton;
    this.calculatorLayout = calculatorLayout;
    this.calculatorTitle = calculatorTitle;
    this.closeCalculatorButton = closeCalculatorButton;
    this.calculatorSlider = calculatorSlider;
    this.loginRequiredLayout = loginRequiredLayout;
    this.missingDataLayout = missingDataLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.parking_map, parent, false);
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
  public static ParkingMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map;
      CommonMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.vehicleArea;
      TextArea vehicleArea = ViewBindings.findChildViewById(rootView, id);
      if (vehicleArea == null) {
        break missingId;
      }

      id = R.id.vehicleButton;
      Button vehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleButton == null) {
        break missingId;
      }

      id = R.id.editVehicleButton;
      Button editVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleButton == null) {
        break missingId;
      }

      id = R.id.debtLayout;
      ConstraintLayout debtLayout = ViewBindings.findChildViewById(rootView, id);
      if (debtLayout == null) {
        break missingId;
      }

      id = R.id.debtButton;
      Button debtButton = ViewBindings.findChildViewById(rootView, id);
      if (debtButton == null) {
        break missingId;
      }

      id = R.id.payDebtButton;
      Button payDebtButton = ViewBindings.findChildViewById(rootView, id);
      if (payDebtButton == null) {
        break missingId;
      }

      id = R.id.openCalculatorButton;
      ImageView openCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (openCalculatorButton == null) {
        break missingId;
      }

      id = R.id.calculatorLayout;
      ConstraintLayout calculatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculatorLayout == null) {
        break missingId;
      }

      id = R.id.calculatorTitle;
      TextView calculatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (calculatorTitle == null) {
        break missingId;
      }

      id = R.id.closeCalculatorButton;
      ImageView closeCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCalculatorButton == null) {
        break missingId;
      }

      id = R.id.calculatorSlider;
      LabelledSlider calculatorSlider = ViewBindings.findChildViewById(rootView, id);
      if (calculatorSlider == null) {
        break missingId;
      }

      id = R.id.loginRequiredLayout;
      FrameLayout loginRequiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginRequiredLayout == null) {
        break missingId;
      }

      id = R.id.missingDataLayout;
      FrameLayout missingDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (missingDataLayout == null) {
        break missingId;
      }

      return new ParkingMapBinding((ConstraintLayout) rootView, map, progress, searchButton, vehicleArea, vehicleButton, editVehicleButton, debtLayout, debtButton, payDebtButton, openCalculatorButton, calculatorLayout, calculatorTitle, closeCalculatorButton, calculatorSlider, loginRequiredLayout, missingDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
