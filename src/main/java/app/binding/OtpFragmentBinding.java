package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.OTP;

/**
 * Binds layout/otp_fragment.xml.
 */
public final class OtpFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final OTP registrationEmailOtp;

  @NonNull
  public final LinearLayout askNewOtpStaticContainer;

  @NonNull
  public final Button registrationEmailOtpRestart;

  @NonNull
  public final Button registrationContinueButton;

  @NonNull
  public final Button registrationAssistanceButton;

  public OtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar,
      @NonNull OTP registrationEmailOtp,
      @NonNull LinearLayout askNewOtpStaticContainer,
      @NonNull Button registrationEmailOtpRestart,
      @NonNull Button registrationContinueButton,
      @NonNull Button registrationAssistanceButton) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.registrationEmailOtp = registrationEmailOtp;
    this.askNewOtpStaticContainer = askNewOtpStaticContainer;
    this.registrationEmailOtpRestart = registrationEmailOtpRestart;
    this.registrationContinueButton = registrationContinueButton;
    this.registrationAssistanceButton = registrationAssistanceButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.otp_fragment, parent, false);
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
  public static OtpFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.registrationEmailOtp;
      OTP registrationEmailOtp = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailOtp == null) {
        break missingId;
      }

      id = R.id.askNewOtpStaticContainer;
      LinearLayout askNewOtpStaticContainer = ViewBindings.findChildViewById(rootView, id);
      if (askNewOtpStaticContainer == null) {
        break missingId;
      }

      id = R.id.registrationEmailOtpRestart;
      Button registrationEmailOtpRestart = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailOtpRestart == null) {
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

      return new OtpFragmentBinding((ConstraintLayout) rootView, navBar, registrationEmailOtp, askNewOtpStaticContainer, registrationEmailOtpRestart, registrationContinueButton, registrationAssistanceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
