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
 * Binds layout/fragment_registration_step5.xml.
 */
public final class FragmentRegistrationStep5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final OTP registrationCellulareOtp;

  @NonNull
  public final LinearLayout askNewOtpStaticContainer;

  @NonNull
  public final Button registrationCellulareOtpRestart;

  @NonNull
  public final Button registrationContinueButton;

  @NonNull
  public final Button registrationAssistanceButton;

  /** Same view as registrationCellulareOtp. */
  @NonNull
  public final OTP otpInput;

  public FragmentRegistrationStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar,
      @NonNull OTP registrationCellulareOtp,
      @NonNull LinearLayout askNewOtpStaticContainer,
      @NonNull Button registrationCellulareOtpRestart,
      @NonNull Button registrationContinueButton,
      @NonNull Button registrationAssistanceButton) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.registrationCellulareOtp = registrationCellulareOtp;
    this.askNewOtpStaticContainer = askNewOtpStaticContainer;
    this.registrationCellulareOtpRestart = registrationCellulareOtpRestart;
    this.registrationContinueButton = registrationContinueButton;
    this.registrationAssistanceButton = registrationAssistanceButton;
    this.otpInput = registrationCellulareOtp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_step5, parent, false);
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
  public static FragmentRegistrationStep5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.registrationCellulareOtp;
      OTP registrationCellulareOtp = ViewBindings.findChildViewById(rootView, id);
      if (registrationCellulareOtp == null) {
        break missingId;
      }

      id = R.id.askNewOtpStaticContainer;
      LinearLayout askNewOtpStaticContainer = ViewBindings.findChildViewById(rootView, id);
      if (askNewOtpStaticContainer == null) {
        break missingId;
      }

      id = R.id.registrationCellulareOtpRestart;
      Button registrationCellulareOtpRestart = ViewBindings.findChildViewById(rootView, id);
      if (registrationCellulareOtpRestart == null) {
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

      return new FragmentRegistrationStep5Binding((ConstraintLayout) rootView, navBar, registrationCellulareOtp, askNewOtpStaticContainer, registrationCellulareOtpRestart, registrationContinueButton, registrationAssistanceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
