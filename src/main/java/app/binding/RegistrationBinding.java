package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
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
 * Binds layout/registration.xml.
 */
public final class RegistrationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NavBar loginNavBar;

  @NonNull
  public final TextView credentialsWarningTv;

  @NonNull
  public final TextField emailField;

  @NonNull
  public final TextField passwordField;

  @NonNull
  public final CheckBox rememberMeCb;

  @NonNull
  public final TextView passwordLostLabel;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView registrationLabel;

  /** The login form under the names its click listener (app.auth.RegistrationClickListener) uses. */
  @NonNull
  public final TextField nameEditText;

  @NonNull
  public final TextField emailEditText;

  @NonNull
  public final CheckBox checkBox;

  /** The credentials under the names the temporary-password check (app.dialog.ResultObserver) uses. */
  @NonNull
  public final TextField usernameInput;

  @NonNull
  public final TextField passwordInput;

  public RegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull NavBar loginNavBar,
      @NonNull TextView credentialsWarningTv,
      @NonNull TextField emailField,
      @NonNull TextField passwordField,
      @NonNull CheckBox rememberMeCb,
      @NonNull TextView passwordLostLabel,
      @NonNull Button loginButton,
      @NonNull TextView registrationLabel) {
    this.rootView = rootView;
    this.loginNavBar = loginNavBar;
    this.credentialsWarningTv = credentialsWarningTv;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.rememberMeCb = rememberMeCb;
    this.passwordLostLabel = passwordLostLabel;
    this.loginButton = loginButton;
    this.registrationLabel = registrationLabel;
    this.nameEditText = emailField;
    this.emailEditText = passwordField;
    this.checkBox = rememberMeCb;
    this.usernameInput = emailField;
    this.passwordInput = passwordField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration, parent, false);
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
  public static RegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_nav_bar;
      NavBar loginNavBar = ViewBindings.findChildViewById(rootView, id);
      if (loginNavBar == null) {
        break missingId;
      }

      id = R.id.credentials_warning_tv;
      TextView credentialsWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (credentialsWarningTv == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.password_field;
      TextField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.remember_me_cb;
      CheckBox rememberMeCb = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCb == null) {
        break missingId;
      }

      id = R.id.password_lost_label;
      TextView passwordLostLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLostLabel == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registration_label;
      TextView registrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationLabel == null) {
        break missingId;
      }

      return new RegistrationBinding((NestedScrollView) rootView, loginNavBar, credentialsWarningTv, emailField, passwordField, rememberMeCb, passwordLostLabel, loginButton, registrationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
