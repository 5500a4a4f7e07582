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

/**
 * Binds layout/login_sso.xml.
 */
public final class LoginSsoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginSsoCloseButton;

  @NonNull
  public final TextView loginSsoNameTextView;

  @NonNull
  public final TextView loginSsoEmailTextView;

  @NonNull
  public final Button loginSsoEnterButton;

  public LoginSsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loginSsoCloseButton,
      @NonNull TextView loginSsoNameTextView,
      @NonNull TextView loginSsoEmailTextView,
      @NonNull Button loginSsoEnterButton) {
    this.rootView = rootView;
    this.loginSsoCloseButton = loginSsoCloseButton;
    this.loginSsoNameTextView = loginSsoNameTextView;
    this.loginSsoEmailTextView = loginSsoEmailTextView;
    this.loginSsoEnterButton = loginSsoEnterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSsoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_sso, parent, false);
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
  public static LoginSsoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginSsoCloseButton;
      ImageView loginSsoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSsoCloseButton == null) {
        break missingId;
      }

      id = R.id.loginSsoNameTextView;
      TextView loginSsoNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginSsoNameTextView == null) {
        break missingId;
      }

      id = R.id.loginSsoEmailTextView;
      TextView loginSsoEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginSsoEmailTextView == null) {
        break missingId;
      }

      id = R.id.loginSsoEnterButton;
      Button loginSsoEnterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSsoEnterButton == null) {
        break missingId;
      }

      return new LoginSsoBinding((ConstraintLayout) rootView, loginSsoCloseButton, loginSsoNameTextView, loginSsoEmailTextView, loginSsoEnterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
