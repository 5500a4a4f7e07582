package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/vehicle_form.xml (app.fragments.factory.VehicleFormFragment).
 */
public final class VehicleFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CheckBox firstOption;

  @NonNull
  public final CheckBox secondOption;

  @NonNull
  public final CheckBox thirdOption;

  @NonNull
  public final TextField plateField;

  @NonNull
  public final TextField aliasField;

  @NonNull
  public final TextView exemptionMonthLabel;

  @NonNull
  public final Spinner expiryMonthSpinner;

  @NonNull
  public final LinearLayout extraFieldsLayout;

  @NonNull
  public final RadioGroup exemptionRadioGroup;

  @NonNull
  public final RadioButton exemptionYesRadio;

  @NonNull
  public final TextView exemptionNotice;

  @NonNull
  public final LinearLayout exemptionDetailsLayout;

  @NonNull
  public final Spinner exemptionYearSpinner;

  @NonNull
  public final Spinner exemptionMonthSpinner;

  @NonNull
  public final ConstraintLayout meseScandenzaEsenzioneContainer;

  @NonNull
  public final Spinner expiryYearSpinner;

  @NonNull
  public final ConstraintLayout promemoriaLayout;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final Button saveButton;

  public VehicleFormBinding(@NonNull ScrollView rootView, @NonNull CheckBox firstOption, @NonNull CheckBox secondOption, @NonNull CheckBox thirdOption, @NonNull TextField plateField, @NonNull TextField aliasField, @NonNull TextView exemptionMonthLabel, @NonNull Spinner expiryMonthSpinner, @NonNull LinearLayout extraFieldsLayout, @NonNull RadioGroup exemptionRadioGroup, @NonNull RadioButton exemptionYesRadio, @NonNull TextView exemptionNotice, @NonNull LinearLayout exemptionDetailsLayout, @NonNull Spinner exemptionYearSpinner, @NonNull Spinner exemptionMonthSpinner, @NonNull ConstraintLayout meseScandenzaEsenzioneContainer, @NonNull Spinner expiryYearSpinner, @NonNull ConstraintLayout promemoriaLayout, @NonNull SwitchCompat notificationSwitch, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.plateField = plateField;
    this.aliasField = aliasField;
    this.exemptionMonthLabel = exemptionMonthLabel;
    this.expiryMonthSpinner = expiryMonthSpinner;
    this.extraFieldsLayout = extraFieldsLayout;
    this.exemptionRadioGroup = exemptionRadioGroup;
    this.exemptionYesRadio = exemptionYesRadio;
    this.exemptionNotice = exemptionNotice;
    this.exemptionDetailsLayout = exemptionDetailsLayout;
    this.exemptionYearSpinner = exemptionYearSpinner;
    this.exemptionMonthSpinner = exemptionMonthSpinner;
    this.meseScandenzaEsenzioneContainer = meseScandenzaEsenzioneContainer;
    this.expiryYearSpinner = expiryYearSpinner;
    this.promemoriaLayout = promemoriaLayout;
    this.notificationSwitch = notificationSwitch;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleFormBinding bind(@NonNull View rootView) {
    CheckBox firstOption = ViewBindings.findChildViewById(rootView, R.id.firstOption);
    if (firstOption == null) {
      return missing(rootView, R.id.firstOption);
    }
    CheckBox secondOption = ViewBindings.findChildViewById(rootView, R.id.secondOption);
    if (secondOption == null) {
      return missing(rootView, R.id.secondOption);
    }
    CheckBox thirdOption = ViewBindings.findChildViewById(rootView, R.id.thirdOption);
    if (thirdOption == null) {
      return missing(rootView, R.id.thirdOption);
    }
    TextField plateField = ViewBindings.findChildViewById(rootView, R.id.plateField);
    if (plateField == null) {
      return missing(rootView, R.id.plateField);
    }
    TextField aliasField = ViewBindings.findChildViewById(rootView, R.id.aliasField);
    if (aliasField == null) {
      return missing(rootView, R.id.aliasField);
    }
    TextView exemptionMonthLabel = ViewBindings.findChildViewById(rootView, R.id.exemptionMonthLabel);
    if (exemptionMonthLabel == null) {
      return missing(rootView, R.id.exemptionMonthLabel);
    }
    Spinner expiryMonthSpinner = ViewBindings.findChildViewById(rootView, R.id.expiryMonthSpinner);
    if (expiryMonthSpinner == null) {
      return missing(rootView, R.id.expiryMonthSpinner);
    }
    LinearLayout extraFieldsLayout = ViewBindings.findChildViewById(rootView, R.id.extraFieldsLayout);
    if (extraFieldsLayout == null) {
      return missing(rootView, R.id.extraFieldsLayout);
    }
    RadioGroup exemptionRadioGroup = ViewBindings.findChildViewById(rootView, R.id.exemptionRadioGroup);
    if (exemptionRadioGroup == null) {
      return missing(rootView, R.id.exemptionRadioGroup);
    }
    RadioButton exemptionYesRadio = ViewBindings.findChildViewById(rootView, R.id.exemptionYesRadio);
    if (exemptionYesRadio == null) {
      return missing(rootView, R.id.exemptionYesRadio);
    }
    TextView exemptionNotice = ViewBindings.findChildViewById(rootView, R.id.exemptionNotice);
    if (exemptionNotice == null) {
      return missing(rootView, R.id.exemptionNotice);
    }
    LinearLayout exemptionDetailsLayout = ViewBindings.findChildViewById(rootView, R.id.exemptionDetailsLayout);
    if (exemptionDetailsLayout == null) {
      return missing(rootView, R.id.exemptionDetailsLayout);
    }
    Spinner exemptionYearSpinner = ViewBindings.findChildViewById(rootView, R.id.exemptionYearSpinner);
    if (exemptionYearSpinner == null) {
      return missing(rootView, R.id.exemptionYearSpinner);
    }
    Spinner exemptionMonthSpinner = ViewBindings.findChildViewById(rootView, R.id.exemptionMonthSpinner);
    if (exemptionMonthSpinner == null) {
      return missing(rootView, R.id.exemptionMonthSpinner);
    }
    ConstraintLayout meseScandenzaEsenzioneContainer = ViewBindings.findChildViewById(rootView, R.id.meseScandenzaEsenzioneContainer);
    if (meseScandenzaEsenzioneContainer == null) {
      return missing(rootView, R.id.meseScandenzaEsenzioneContainer);
    }
    Spinner expiryYearSpinner = ViewBindings.findChildViewById(rootView, R.id.expiryYearSpinner);
    if (expiryYearSpinner == null) {
      return missing(rootView, R.id.expiryYearSpinner);
    }
    ConstraintLayout promemoriaLayout = ViewBindings.findChildViewById(rootView, R.id.promemoriaLayout);
    if (promemoriaLayout == null) {
      return missing(rootView, R.id.promemoriaLayout);
    }
    SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, R.id.notificationSwitch);
    if (notificationSwitch == null) {
      return missing(rootView, R.id.notificationSwitch);
    }
    Button saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
    if (saveButton == null) {
      return missing(rootView, R.id.saveButton);
    }
    return new VehicleFormBinding((ScrollView) rootView, firstOption, secondOption, thirdOption, plateField, aliasField, exemptionMonthLabel, expiryMonthSpinner, extraFieldsLayout, exemptionRadioGroup, exemptionYesRadio, exemptionNotice, exemptionDetailsLayout, exemptionYearSpinner, exemptionMonthSpinner, meseScandenzaEsenzioneContainer, expiryYearSpinner, promemoriaLayout, notificationSwitch, saveButton);
  }

  private static VehicleFormBinding missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
