package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/fragment_biometric_login.xml.
 */
public final class BiometricLoginBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NavBar biometricNavBar;

  @NonNull
  public final TextView biometricUsername;

  @NonNull
  public final Button biometricLoginButton;

  public BiometricLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull NavBar biometricNavBar,
      @NonNull TextView biometricUsername,
      @NonNull Button biometricLoginButton) {
    this.rootView = rootView;
    this.biometricNavBar = biometricNavBar;
    this.biometricUsername = biometricUsername;
    this.biometricLoginButton = biometricLoginButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_biometric_login, parent, false);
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
  public static BiometricLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.biometric_nav_bar;
      NavBar biometricNavBar = ViewBindings.findChildViewById(rootView, id);
      if (biometricNavBar == null) {
        break missingId;
      }

      id = R.id.biometric_username;
      TextView biometricUsername = ViewBindings.findChildViewById(rootView, id);
      if (biometricUsername == null) {
        break missingId;
      }

      id = R.id.biometric_login_button;
      Button biometricLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricLoginButton == null) {
        break missingId;
      }

      return new BiometricLoginBinding((NestedScrollView) rootView, biometricNavBar, biometricUsername, biometricLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
