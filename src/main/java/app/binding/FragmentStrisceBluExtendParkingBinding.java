package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.CrownSlider;
import it.nornevel.move.widget.CustomTouchView;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/fragment_strisce_blu_extend_parking.xml.
 */
public final class FragmentStrisceBluExtendParkingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView zoneName;

  @NonNull
  public final TextView zoneData;

  @NonNull
  public final TextArea gestore;

  @NonNull
  public final TextView myCiceroLabel;

  @NonNull
  public final TextArea vehicleArea;

  @NonNull
  public final TextView fragmentBluLinesParkingDescription;

  @NonNull
  public final TextView fragmentBluLinesParkingSettingsDate;

  @NonNull
  public final TextView fragmentBluLinesParkingSettingsTime;

  @NonNull
  public final CrownSlider crownSliderView;

  @NonNull
  public final CustomTouchView extendTouchView;

  @NonNull
  public final ImageView parkingCircularButton;

  @NonNull
  public final TextView fragmentBluLinesParkingStopDescription;

  @NonNull
  public final Button confirmButton;

  public FragmentStrisceBluExtendParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView zoneName,
      @NonNull TextView zoneData,
      @NonNull TextArea gestore,
      @NonNull TextView myCiceroLabel,
      @NonNull TextArea vehicleArea,
      @NonNull TextView fragmentBluLinesParkingDescription,
      @NonNull TextView fragmentBluLinesParkingSettingsDate,
      @NonNull TextView fragmentBluLinesParkingSettingsTime,
      @NonNull CrownSlider crownSliderView,
      @NonNull CustomTouchView extendTouchView,
      @NonNull ImageView parkingCircularButton,
      @NonNull TextView fragmentBluLinesParkingStopDescription,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.zoneName = zoneName;
    this.zoneData = zoneData;
    this.gestore = gestore;
    this.myCiceroLabel = myCiceroLabel;
    this.vehicleArea = vehicleArea;
    this.fragmentBluLinesParkingDescription = fragmentBluLinesParkingDescription;
    this.fragmentBluLinesParkingSettingsDate = fragmentBluLinesParkingSettingsDate;
    this.fragmentBluLinesParkingSettingsTime = fragmentBluLinesParkingSettingsTime;
    this.crownSliderView = crownSliderView;
    this.extendTouchView = extendTouchView;
    this.parkingCircularButton = parkingCircularButton;
    this.fragmentBluLinesParkingStopDescription = fragmentBluLinesParkingStopDescription;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrisceBluExtendParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrisceBluExtendParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strisce_blu_extend_parking, parent, false);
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
  public static FragmentStrisceBluExtendParkingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zoneName;
      TextView zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      id = R.id.zoneData;
      TextView zoneData = ViewBindings.findChildViewById(rootView, id);
      if (zoneData == null) {
        break missingId;
      }

      id = R.id.gestore;
      TextArea gestore = ViewBindings.findChildViewById(rootView, id);
      if (gestore == null) {
        break missingId;
      }

      id = R.id.myCiceroLabel;
      TextView myCiceroLabel = ViewBindings.findChildViewById(rootView, id);
      if (myCiceroLabel == null) {
        break missingId;
      }

      id = R.id.vehicleArea;
      TextArea vehicleArea = ViewBindings.findChildViewById(rootView, id);
      if (vehicleArea == null) {
        break missingId;
      }

      id = R.id.fragmentBluLinesParkingDescription;
      TextView fragmentBluLinesParkingDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBluLinesParkingDescription == null) {
        break missingId;
      }

      id = R.id.fragmentBluLinesParkingSettingsDate;
      TextView fragmentBluLinesParkingSettingsDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBluLinesParkingSettingsDate == null) {
        break missingId;
      }

      id = R.id.fragmentBluLinesParkingSettingsTime;
      TextView fragmentBluLinesParkingSettingsTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBluLinesParkingSettingsTime == null) {
        break missingId;
      }

      id = R.id.crownSliderView;
      CrownSlider crownSliderView = ViewBindings.findChildViewById(rootView, id);
      if (crownSliderView == null) {
        break missingId;
      }

      id = R.id.extendTouchView;
      CustomTouchView extendTouchView = ViewBindings.findChildViewById(rootView, id);
      if (extendTouchView == null) {
        break missingId;
      }

      id = R.id.parkingCircularButton;
      ImageView parkingCircularButton = ViewBindings.findChildViewById(rootView, id);
      if (parkingCircularButton == null) {
        break missingId;
      }

      id = R.id.fragmentBluLinesParkingStopDescription;
      TextView fragmentBluLinesParkingStopDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBluLinesParkingStopDescription == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new FragmentStrisceBluExtendParkingBinding((ConstraintLayout) rootView, zoneName, zoneData, gestore, myCiceroLabel, vehicleArea, fragmentBluLinesParkingDescription, fragmentBluLinesParkingSettingsDate, fragmentBluLinesParkingSettingsTime, crownSliderView, extendTouchView, parkingCircularButton, fragmentBluLinesParkingStopDescription, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
