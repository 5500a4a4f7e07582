package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_registration_step2.xml.
 */
public final class FragmentRegistrationStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextField registrationEmail;

  @NonNull
  public final TextField registrationPassword;

  @NonNull
  public final TextView passwordDescription;

  @NonNull
  public final TextField registrationConfirmPassword;

  @NonNull
  public final CheckBox privacyCb;

  @NonNull
  public final Button registrationContinueButton;

  @NonNull
  public final Button registrationAssistanceButton;

  /** Same views as registrationEmail and registrationPassword (registration SearchClickListener, ResultObserver). */
  @NonNull
  public final TextField emailInput;

  @NonNull
  public final TextField passwordInput;

  /** The e-mail field under the name the registration EmailTextWatcher uses. */
  @NonNull
  public final TextField m;

  public FragmentRegistrationStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar,
      @NonNull TextView description,
      @NonNull TextField registrationEmail,
      @NonNull TextField registrationPassword,
      @NonNull TextView passwordDescription,
      @NonNull TextField registrationConfirmPassword,
      @NonNull CheckBox privacyCb,
      @NonNull Button registrationContinueButton,
      @NonNull Button registrationAssistanceButton) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.description = description;
    this.registrationEmail = registrationEmail;
    this.registrationPassword = registrationPassword;
    this.passwordDescription = passwordDescription;
    this.registrationConfirmPassword = registrationConfirmPassword;
    this.privacyCb = privacyCb;
    this.registrationContinueButton = registrationContinueButton;
    this.registrationAssistanceButton = registrationAssistanceButton;
    this.emailInput = registrationEmail;
    this.passwordInput = registrationPassword;
    this.m = registrationEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_step2, parent, false);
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
  public static FragmentRegistrationStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.registrationEmail;
      TextField registrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmail == null) {
        break missingId;
      }

      id = R.id.registrationPassword;
      TextField registrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrationPassword == null) {
        break missingId;
      }

      id = R.id.passwordDescription;
      TextView passwordDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordDescription == null) {
        break missingId;
      }

      id = R.id.registrationConfirmPassword;
      TextField registrationConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmPassword == null) {
        break missingId;
      }

      id = R.id.privacyCb;
      CheckBox privacyCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyCb == null) {
        break missingId;
      }

      id = R.id.registrationContinueButton;
      Button registrationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationContinueButton == null) {
        break missingId;
      }

      id = R.id.registrationAssistanceButton;
      Button registrationAssistanceButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationAssistanceButton == null) {
        break missingId;
      }

      return new FragmentRegistrationStep2Binding((ConstraintLayout) rootView, navBar, description, registrationEmail, registrationPassword, passwordDescription, registrationConfirmPassword, privacyCb, registrationContinueButton, registrationAssistanceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
