package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_registration_step1.xml.
 */
public final class RegistrationStep1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextField nameInput;

  @NonNull
  public final TextField surnameInput;

  @NonNull
  public final TextField fiscalCodeInput;

  @NonNull
  public final Button continueButton;

  /** The name, surname and fiscal code fields under the names the screen's text watchers use. */
  @NonNull
  public final TextField e;

  @NonNull
  public final TextField f;

  @NonNull
  public final TextField c;

  public RegistrationStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull NavBar navBar,
      @NonNull TextField nameInput,
      @NonNull TextField surnameInput,
      @NonNull TextField fiscalCodeInput,
      @NonNull Button continueButton) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.fiscalCodeInput = fiscalCodeInput;
    this.continueButton = continueButton;
    this.e = nameInput;
    this.f = surnameInput;
    this.c = fiscalCodeInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_step1, parent, false);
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
  public static RegistrationStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextField nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.surname_input;
      TextField surnameInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.fiscal_code_input;
      TextField fiscalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (fiscalCodeInput == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new RegistrationStep1Binding((NestedScrollView) rootView, navBar, nameInput, surnameInput, fiscalCodeInput, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
