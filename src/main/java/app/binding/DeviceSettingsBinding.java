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
import android.widget.CheckBox;
import android.widget.LinearLayout;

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

  @NonNull
  public final RadioButton lastMonthRadio;

  @NonNull
  public final RadioButton lastSixMonthsRadio;

  @NonNull
  public final RadioButton lastYearRadio;

  @NonNull
  public final CheckBox areaCCheckBox;

  @NonNull
  public final CheckBox parcheggiCheckBox;

  @NonNull
  public final CheckBox pedaggiCheckBox;

  /** Same view as menuFilterMovementDeviceSpinner. */
  @NonNull
  public final Spinner deviceSpinner;

  /** Same view as menuFilterMovementTipologySpinner. */
  @NonNull
  public final Spinner statusSpinner;

  /** Same view as menuFilterMovementTipologySpinner. */
  @NonNull
  public final Spinner tipologySpinner;

  /** Same view as menuFilterMovementOrderSpinner. */
  @NonNull
  public final Spinner sortSpinner;

  /** Same view as menuFilterMovementOrderSpinner. */
  @NonNull
  public final Spinner orderSpinner;

  /** Same view as menuFilterMovementRadiogroup. */
  @NonNull
  public final RadioGroup periodRadioGroup;

  /** Same view as menuFilterPersonalizeRadioButton. */
  @NonNull
  public final RadioButton customPeriodRadio;

  /** Same view as itemTelepedaggiRadioButton10Days. */
  @NonNull
  public final RadioButton lastTenMovementsRadio;

  /** Same view as itemTelepedaggiRadioButton10Days. */
  @NonNull
  public final RadioButton defaultPeriodRadio;

  /** Same view as menuFilterMovementFromDate. */
  @NonNull
  public final TextView startDateText;

  /** Same view as menuFilterMovementFromDate. */
  @NonNull
  public final TextView dateFromText;

  /** Same view as menuFilterMovementToDate. */
  @NonNull
  public final TextView endDateText;

  /** Same view as menuFilterMovementToDate. */
  @NonNull
  public final TextView dateToText;

  /** The custom period's dates, shown while menuFilterPersonalizeRadioButton is checked. */
  @NonNull
  public final LinearLayout extraOptionsLayout;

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
      @NonNull Button buttonSaveFilterMovement,
      @NonNull RadioButton lastMonthRadio,
      @NonNull RadioButton lastSixMonthsRadio,
      @NonNull RadioButton lastYearRadio,
      @NonNull CheckBox areaCCheckBox,
      @NonNull CheckBox parcheggiCheckBox,
      @NonNull CheckBox pedaggiCheckBox) {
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
    this.lastMonthRadio = lastMonthRadio;
    this.lastSixMonthsRadio = lastSixMonthsRadio;
    this.lastYearRadio = lastYearRadio;
    this.areaCCheckBox = areaCCheckBox;
    this.parcheggiCheckBox = parcheggiCheckBox;
    this.pedaggiCheckBox = pedaggiCheckBox;
    this.deviceSpinner = menuFilterMovementDeviceSpinner;
    this.statusSpinner = menuFilterMovementTipologySpinner;
    this.tipologySpinner = menuFilterMovementTipologySpinner;
    this.sortSpinner = menuFilterMovementOrderSpinner;
    this.orderSpinner = menuFilterMovementOrderSpinner;
    this.periodRadioGroup = menuFilterMovementRadiogroup;
    this.customPeriodRadio = menuFilterPersonalizeRadioButton;
    this.lastTenMovementsRadio = itemTelepedaggiRadioButton10Days;
    this.defaultPeriodRadio = itemTelepedaggiRadioButton10Days;
    this.startDateText = menuFilterMovementFromDate;
    this.dateFromText = menuFilterMovementFromDate;
    this.endDateText = menuFilterMovementToDate;
    this.dateToText = menuFilterMovementToDate;
    this.extraOptionsLayout = (LinearLayout) menuFilterMovementFromDate.getParent();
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

      id = R.id.lastMonthRadio;

      RadioButton lastMonthRadio = ViewBindings.findChildViewById(rootView, id);

      if (lastMonthRadio == null) {

        break missingId;

      }


      id = R.id.lastSixMonthsRadio;

      RadioButton lastSixMonthsRadio = ViewBindings.findChildViewById(rootView, id);

      if (lastSixMonthsRadio == null) {

        break missingId;

      }


      id = R.id.lastYearRadio;

      RadioButton lastYearRadio = ViewBindings.findChildViewById(rootView, id);

      if (lastYearRadio == null) {

        break missingId;

      }


      id = R.id.areaCCheckBox;


      CheckBox areaCCheckBox = ViewBindings.findChildViewById(rootView, id);


      if (areaCCheckBox == null) {


        break missingId;


      }



      id = R.id.parcheggiCheckBox;


      CheckBox parcheggiCheckBox = ViewBindings.findChildViewById(rootView, id);


      if (parcheggiCheckBox == null) {


        break missingId;


      }



      id = R.id.pedaggiCheckBox;


      CheckBox pedaggiCheckBox = ViewBindings.findChildViewById(rootView, id);


      if (pedaggiCheckBox == null) {


        break missingId;


      }



      return new DeviceSettingsBinding((ConstraintLayout) rootView, navbar, menuFilterMovementDeviceText, menuFilterMovementDeviceSpinner, menuFilterMovementTipologySpinner, menuFilterMovementOrderSpinner, menuFilterMovementRadiogroup, itemTelepedaggiRadioButton10Days, menuFilterPersonalizeRadioButton, menuFilterMovementFromDate, menuFilterMovementToDate, buttonClearFilterMovement, buttonSaveFilterMovement, lastMonthRadio, lastSixMonthsRadio, lastYearRadio, areaCCheckBox, parcheggiCheckBox, pedaggiCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
