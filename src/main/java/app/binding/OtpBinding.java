package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;

/**
 * Binds layout/fragment_registration_business_step3.xml.
 */
public final class OtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OTP otp;

  @NonNull
  public final LinearLayout otpRestartLayout;

  @NonNull
  public final Button otpRestartButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button assistance;

  public OtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull OTP otp,
      @NonNull LinearLayout otpRestartLayout,
      @NonNull Button otpRestartButton,
      @NonNull Button continueButton,
      @NonNull Button assistance) {
    this.rootView = rootView;
    this.otp = otp;
    this.otpRestartLayout = otpRestartLayout;
    this.otpRestartButton = otpRestartButton;
    this.continueButton = continueButton;
    this.assistance = assistance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_business_step3, parent, false);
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
  public static OtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otp;
      OTP otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpRestartLayout;
      LinearLayout otpRestartLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpRestartLayout == null) {
        break missingId;
      }

      id = R.id.otpRestartButton;
      Button otpRestartButton = ViewBindings.findChildViewById(rootView, id);
      if (otpRestartButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.assistance;
      Button assistance = ViewBindings.findChildViewById(rootView, id);
      if (assistance == null) {
        break missingId;
      }

      return new OtpBinding((ConstraintLayout) rootView, otp, otpRestartLayout, otpRestartButton, continueButton, assistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
