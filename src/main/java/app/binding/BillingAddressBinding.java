package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Autocomplete;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/billing_address.xml.
 */
public final class BillingAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextField fragmentAddBillingAddressBusinessName;

  @NonNull
  public final Autocomplete fragmentAddBillingAddressAutocomplete;

  @NonNull
  public final RadioGroup fragmentAddBillingAddressRadioGroup;

  @NonNull
  public final RadioButton fragmentAddBillingAddressRadioButtonFiscalCode;

  @NonNull
  public final RadioButton fragmentAddBillingAddressRadioButtonVatNumber;

  @NonNull
  public final TextField fragmentAddBillingAddressVatOrFiscalCode;

  @NonNull
  public final TextField fragmentAddBillingAddressPEC;

  @NonNull
  public final TextField fragmentAddBillingAddressDestinationCode;

  @NonNull
  public final CheckBox fragmentAddBillingAddressCheckBox;

  @NonNull
  public final Button fragmentAddBillingAddressSaveButton;

  public BillingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar,
      @NonNull TextField fragmentAddBillingAddressBusinessName,
      @NonNull Autocomplete fragmentAddBillingAddressAutocomplete,
      @NonNull RadioGroup fragmentAddBillingAddressRadioGroup,
      @NonNull RadioButton fragmentAddBillingAddressRadioButtonFiscalCode,
      @NonNull RadioButton fragmentAddBillingAddressRadioButtonVatNumber,
      @NonNull TextField fragmentAddBillingAddressVatOrFiscalCode,
      @NonNull TextField fragmentAddBillingAddressPEC,
      @NonNull TextField fragmentAddBillingAddressDestinationCode,
      @NonNull CheckBox fragmentAddBillingAddressCheckBox,
      @NonNull Button fragmentAddBillingAddressSaveButton) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.fragmentAddBillingAddressBusinessName = fragmentAddBillingAddressBusinessName;
    this.fragmentAddBillingAddressAutocomplete = fragmentAddBillingAddressAutocomplete;
    this.fragmentAddBillingAddressRadioGroup = fragmentAddBillingAddressRadioGroup;
    this.fragmentAddBillingAddressRadioButtonFiscalCode = fragmentAddBillingAddressRadioButtonFiscalCode;
    this.fragmentAddBillingAddressRadioButtonVatNumber = fragmentAddBillingAddressRadioButtonVatNumber;
    this.fragmentAddBillingAddressVatOrFiscalCode = fragmentAddBillingAddressVatOrFiscalCode;
    this.fragmentAddBillingAddressPEC = fragmentAddBillingAddressPEC;
    this.fragmentAddBillingAddressDestinationCode = fragmentAddBillingAddressDestinationCode;
    this.fragmentAddBillingAddressCheckBox = fragmentAddBillingAddressCheckBox;
    this.fragmentAddBillingAddressSaveButton = fragmentAddBillingAddressSaveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_address, parent, false);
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
  public static BillingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressBusinessName;
      TextField fragmentAddBillingAddressBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressBusinessName == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressAutocomplete;
      Autocomplete fragmentAddBillingAddressAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressAutocomplete == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressRadioGroup;
      RadioGroup fragmentAddBillingAddressRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressRadioGroup == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressRadioButtonFiscalCode;
      RadioButton fragmentAddBillingAddressRadioButtonFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressRadioButtonFiscalCode == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressRadioButtonVatNumber;
      RadioButton fragmentAddBillingAddressRadioButtonVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressRadioButtonVatNumber == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressVatOrFiscalCode;
      TextField fragmentAddBillingAddressVatOrFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressVatOrFiscalCode == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressPEC;
      TextField fragmentAddBillingAddressPEC = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressPEC == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressDestinationCode;
      TextField fragmentAddBillingAddressDestinationCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressDestinationCode == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressCheckBox;
      CheckBox fragmentAddBillingAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressCheckBox == null) {
        break missingId;
      }

      id = R.id.fragmentAddBillingAddressSaveButton;
      Button fragmentAddBillingAddressSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBillingAddressSaveButton == null) {
        break missingId;
      }

      return new BillingAddressBinding((ConstraintLayout) rootView, navBar, fragmentAddBillingAddressBusinessName, fragmentAddBillingAddressAutocomplete, fragmentAddBillingAddressRadioGroup, fragmentAddBillingAddressRadioButtonFiscalCode, fragmentAddBillingAddressRadioButtonVatNumber, fragmentAddBillingAddressVatOrFiscalCode, fragmentAddBillingAddressPEC, fragmentAddBillingAddressDestinationCode, fragmentAddBillingAddressCheckBox, fragmentAddBillingAddressSaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
