package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Autocomplete;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.NavigationStepper;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_registration_step1_residential_address.xml (ResidentialAddressFragment, its AddressObserver
 * and StateSelectionHandler; the Java watchers read it as ResidentialAddressBinding).
 */
public final class FragmentRegistrationStep1ResidentialAddressBinding extends ResidentialAddressBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final NavigationStepper stepper;

  @NonNull
  public final Autocomplete registrationResidentialAddressAutoComplete;

  @NonNull
  public final Spinner registrationResidentialAddressStato;

  @NonNull
  public final Spinner registrationResidentialAddressProvincia;

  @NonNull
  public final Spinner registrationResidentialAddressComune;

  @NonNull
  public final TextField registrationResidentialAddressVia;

  @NonNull
  public final TextField registrationResidentialAddressCivico;

  @NonNull
  public final TextField registrationResidentialAddressInternoScala;

  @NonNull
  public final TextField registrationResidentialAddressCap;

  @NonNull
  public final Button registrationResidentialAddressContinueButton;

  @NonNull
  public final Group registrationResidentialAddressGroup;

  /** Same view as registrationResidentialAddressInternoScala (AddressObserver). */
  @NonNull
  public final TextField registrationResidentialAddressInterno;

  /** StateSelectionHandler's names: the province and city pickers (each its own layout and input) and the postal code. */
  @NonNull
  public final Spinner provinceLayout;

  @NonNull
  public final Spinner provinceInput;

  @NonNull
  public final Spinner cityLayout;

  @NonNull
  public final Spinner cityInput;

  @NonNull
  public final TextField postalCodeInput;

  /** ProvinciaSelectionListener's name for the state spinner (it reads the picked StateItem from it). */
  @NonNull
  public final Spinner spinnerComuni;

  public FragmentRegistrationStep1ResidentialAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar,
      @NonNull NavigationStepper stepper,
      @NonNull Autocomplete registrationResidentialAddressAutoComplete,
      @NonNull Spinner registrationResidentialAddressStato,
      @NonNull Spinner registrationResidentialAddressProvincia,
      @NonNull Spinner registrationResidentialAddressComune,
      @NonNull TextField registrationResidentialAddressVia,
      @NonNull TextField registrationResidentialAddressCivico,
      @NonNull TextField registrationResidentialAddressInternoScala,
      @NonNull TextField registrationResidentialAddressCap,
      @NonNull Button registrationResidentialAddressContinueButton,
      @NonNull Group registrationResidentialAddressGroup) {
    super(registrationResidentialAddressVia, registrationResidentialAddressCivico, registrationResidentialAddressCap);
    this.rootView = rootView;
    this.navBar = navBar;
    this.stepper = stepper;
    this.registrationResidentialAddressAutoComplete = registrationResidentialAddressAutoComplete;
    this.registrationResidentialAddressStato = registrationResidentialAddressStato;
    this.registrationResidentialAddressProvincia = registrationResidentialAddressProvincia;
    this.registrationResidentialAddressComune = registrationResidentialAddressComune;
    this.registrationResidentialAddressVia = registrationResidentialAddressVia;
    this.registrationResidentialAddressCivico = registrationResidentialAddressCivico;
    this.registrationResidentialAddressInternoScala = registrationResidentialAddressInternoScala;
    this.registrationResidentialAddressCap = registrationResidentialAddressCap;
    this.registrationResidentialAddressContinueButton = registrationResidentialAddressContinueButton;
    this.registrationResidentialAddressGroup = registrationResidentialAddressGroup;
    this.registrationResidentialAddressInterno = registrationResidentialAddressInternoScala;
    this.provinceLayout = registrationResidentialAddressProvincia;
    this.provinceInput = registrationResidentialAddressProvincia;
    this.cityLayout = registrationResidentialAddressComune;
    this.cityInput = registrationResidentialAddressComune;
    this.postalCodeInput = registrationResidentialAddressCap;
    this.spinnerComuni = registrationResidentialAddressStato;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep1ResidentialAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep1ResidentialAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_step1_residential_address, parent, false);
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
  public static FragmentRegistrationStep1ResidentialAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.residentialNavBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.residentialStepper;
      NavigationStepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressAutoComplete;
      Autocomplete registrationResidentialAddressAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressAutoComplete == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressStato;
      Spinner registrationResidentialAddressStato = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressStato == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressProvincia;
      Spinner registrationResidentialAddressProvincia = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressProvincia == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressComune;
      Spinner registrationResidentialAddressComune = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressComune == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressVia;
      TextField registrationResidentialAddressVia = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressVia == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressCivico;
      TextField registrationResidentialAddressCivico = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressCivico == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressInternoScala;
      TextField registrationResidentialAddressInternoScala = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressInternoScala == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressCap;
      TextField registrationResidentialAddressCap = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressCap == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressContinueButton;
      Button registrationResidentialAddressContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressContinueButton == null) {
        break missingId;
      }

      id = R.id.registrationResidentialAddressGroup;
      Group registrationResidentialAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (registrationResidentialAddressGroup == null) {
        break missingId;
      }

      return new FragmentRegistrationStep1ResidentialAddressBinding((ConstraintLayout) rootView, navBar, stepper, registrationResidentialAddressAutoComplete, registrationResidentialAddressStato, registrationResidentialAddressProvincia, registrationResidentialAddressComune, registrationResidentialAddressVia, registrationResidentialAddressCivico, registrationResidentialAddressInternoScala, registrationResidentialAddressCap, registrationResidentialAddressContinueButton, registrationResidentialAddressGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
