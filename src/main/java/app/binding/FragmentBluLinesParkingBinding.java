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
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_blu_lines_parking.xml.
 */
public final class FragmentBluLinesParkingBinding implements ViewBinding {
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
  public final TextView text;

  @NonNull
  public final TextArea carTextArea;

  @NonNull
  public final TextField stalloField;

  @NonNull
  public final ImageView stalloIconInfo;

  @NonNull
  public final ConstraintLayout talloncinoReminderView;

  @NonNull
  public final TextView fragmentBluLinesParkingSettingsDate;

  @NonNull
  public final TextView fragmentBluLinesParkingSettingsTime;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final CrownSlider crownSliderView;

  @NonNull
  public final CustomTouchView extendTouchView;

  @NonNull
  public final Button parkingCircularButton;

  @NonNull
  public final TextView fragmentBluLinesParkingStopDescription;

  @NonNull
  public final Button confirmButton;

  public FragmentBluLinesParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView zoneName,
      @NonNull TextView zoneData,
      @NonNull TextArea gestore,
      @NonNull TextView myCiceroLabel,
      @NonNull TextView text,
      @NonNull TextArea carTextArea,
      @NonNull TextField stalloField,
      @NonNull ImageView stalloIconInfo,
      @NonNull ConstraintLayout talloncinoReminderView,
      @NonNull TextView fragmentBluLinesParkingSettingsDate,
      @NonNull TextView fragmentBluLinesParkingSettingsTime,
      @NonNull ImageView iconInfo,
      @NonNull CrownSlider crownSliderView,
      @NonNull CustomTouchView extendTouchView,
      @NonNull Button parkingCircularButton,
      @NonNull TextView fragmentBluLinesParkingStopDescription,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.zoneName = zoneName;
    this.zoneData = zoneData;
    this.gestore = gestore;
    this.myCiceroLabel = myCiceroLabel;
    this.text = text;
    this.carTextArea = carTextArea;
    this.stalloField = stalloField;
    this.stalloIconInfo = stalloIconInfo;
    this.talloncinoReminderView = talloncinoReminderView;
    this.fragmentBluLinesParkingSettingsDate = fragmentBluLinesParkingSettingsDate;
    this.fragmentBluLinesParkingSettingsTime = fragmentBluLinesParkingSettingsTime;
    this.iconInfo = iconInfo;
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
  public static FragmentBluLinesParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluLinesParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blu_lines_parking, parent, false);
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
  public static FragmentBluLinesParkingBinding bind(@NonNull View rootView) {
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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.carTextArea;
      TextArea carTextArea = ViewBindings.findChildViewById(rootView, id);
      if (carTextArea == null) {
        break missingId;
      }

      id = R.id.stalloField;
      TextField stalloField = ViewBindings.findChildViewById(rootView, id);
      if (stalloField == null) {
        break missingId;
      }

      id = R.id.stalloIconInfo;
      ImageView stalloIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (stalloIconInfo == null) {
        break missingId;
      }

      id = R.id.talloncinoReminderView;
      ConstraintLayout talloncinoReminderView = ViewBindings.findChildViewById(rootView, id);
      if (talloncinoReminderView == null) {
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

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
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
      Button parkingCircularButton = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentBluLinesParkingBinding((ConstraintLayout) rootView, zoneName, zoneData, gestore, myCiceroLabel, text, carTextArea, stalloField, stalloIconInfo, talloncinoReminderView, fragmentBluLinesParkingSettingsDate, fragmentBluLinesParkingSettingsTime, iconInfo, crownSliderView, extendTouchView, parkingCircularButton, fragmentBluLinesParkingStopDescription, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
