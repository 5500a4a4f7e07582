package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.Spinner;

/**
 * Binds layout/device_settings.xml.
 */
public final class DeviceSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final TextView menuFilterMovementDeviceText;

  @NonNull
  public final Spinner menuFilterMovementDeviceSpinner;

  @NonNull
  public final Spinner menuFilterMovementTipologySpinner;

  @NonNull
  public final Spinner menuFilterMovementOrderSpinner;

  @NonNull
  public final RadioGroup menuFilterMovementRadiogroup;

  @NonNull
  public final RadioButton itemTelepedaggiRadioButton10Days;

  @NonNull
  public final RadioButton menuFilterPersonalizeRadioButton;

  @NonNull
  public final TextView menuFilterMovementFromDate;

  @NonNull
  public final TextView menuFilterMovementToDate;

  @NonNull
  public final Button buttonClearFilterMovement;

  @NonNull
  public final Button buttonSaveFilterMovement;

  public DeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navbar,
      @NonNull TextView menuFilterMovementDeviceText,
      @NonNull Spinner menuFilterMovementDeviceSpinner,
      @NonNull Spinner menuFilterMovementTipologySpinner,
      @NonNull Spinner menuFilterMovementOrderSpinner,
      @NonNull RadioGroup menuFilterMovementRadiogroup,
      @NonNull RadioButton itemTelepedaggiRadioButton10Days,
      @NonNull RadioButton menuFilterPersonalizeRadioButton,
      @NonNull TextView menuFilterMovementFromDate,
      @NonNull TextView menuFilterMovementToDate,
      @NonNull Button buttonClearFilterMovement,
      @NonNull Button buttonSaveFilterMovement) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.menuFilterMovementDeviceText = menuFilterMovementDeviceText;
    this.menuFilterMovementDeviceSpinner = menuFilterMovementDeviceSpinner;
    this.menuFilterMovementTipologySpinner = menuFilterMovementTipologySpinner;
    this.menuFilterMovementOrderSpinner = menuFilterMovementOrderSpinner;
    this.menuFilterMovementRadiogroup = menuFilterMovementRadiogroup;
    this.itemTelepedaggiRadioButton10Days = itemTelepedaggiRadioButton10Days;
    this.menuFilterPersonalizeRadioButton = menuFilterPersonalizeRadioButton;
    this.menuFilterMovementFromDate = menuFilterMovementFromDate;
    this.menuFilterMovementToDate = menuFilterMovementToDate;
    this.buttonClearFilterMovement = buttonClearFilterMovement;
    this.buttonSaveFilterMovement = buttonSaveFilterMovement;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_settings, parent, false);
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
  public static DeviceSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbar;
      NavBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.menuFilterMovementDeviceText;
      TextView menuFilterMovementDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterMovementDeviceText == null) {
        break missingId;
      }

      id = R.id.menuFilterMovementDeviceSpinner;
      Spinner menuFilterMovementDeviceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterMovementDeviceSpinner == null) {
        break missingId;
      }

      id = R.id.menuFilterMovementTipologySpinner;
      Spinner menuFilterMovementTipologySpinner = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterMovementTipologySpinner == null) {
        break missingId;
      }

      id = R.id.menuFilterMovementOrderSpinner;
      Spinner menuFilterMovementOrderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterMovementOrderSpinner == null) {
        break missingId;
      }

      id = R.id.menuFilterMovementRadiogroup;
      RadioGroup menuFilterMovementRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterMovementRadiogroup == null) {
        break missingId;
      }

      id = R.id.itemTelepedaggiRadioButton10Days;
      RadioButton itemTelepedaggiRadioButton10Days = ViewBindings.findChildViewById(rootView, id);
      if (itemTelepedaggiRadioButton10Days == null) {
        break missingId;
      }

      id = R.id.menuFilterPersonalizeRadioButton;
      RadioButton menuFilterPersonalizeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterPersonalizeRadioButton == null) {
        break missingId;
      }

      id = R.id.menuFilterMovementFromDate;
      TextView menuFilterMovementFromDate = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterMovementFromDate == null) {
        break missingId;
      }

      id = R.id.menuFilterMovementToDate;
      TextView menuFilterMovementToDate = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterMovementToDate == null) {
        break missingId;
      }

      id = R.id.buttonClearFilterMovement;
      Button buttonClearFilterMovement = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearFilterMovement == null) {
        break missingId;
      }

      id = R.id.buttonSaveFilterMovement;
      Button buttonSaveFilterMovement = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveFilterMovement == null) {
        break missingId;
      }

      return new DeviceSettingsBinding((ConstraintLayout) rootView, navbar, menuFilterMovementDeviceText, menuFilterMovementDeviceSpinner, menuFilterMovementTipologySpinner, menuFilterMovementOrderSpinner, menuFilterMovementRadiogroup, itemTelepedaggiRadioButton10Days, menuFilterPersonalizeRadioButton, menuFilterMovementFromDate, menuFilterMovementToDate, buttonClearFilterMovement, buttonSaveFilterMovement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
