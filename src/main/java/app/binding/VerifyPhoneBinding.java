package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/verify_phone.xml.
 */
public final class VerifyPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextField phoneField;

  @NonNull
  public final Button confirmPhoneBtn;

  @NonNull
  public final ConstraintLayout fragmentVerifyContactOtpBox;

  @NonNull
  public final OTP otp;

  @NonNull
  public final Button otpRestart;

  @NonNull
  public final Button continueButton;

  public VerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextField phoneField,
      @NonNull Button confirmPhoneBtn,
      @NonNull ConstraintLayout fragmentVerifyContactOtpBox,
      @NonNull OTP otp,
      @NonNull Button otpRestart,
      @NonNull Button continueButton) {
    this.rootView = rootView;
    this.phoneField = phoneField;
    this.confirmPhoneBtn = confirmPhoneBtn;
    this.fragmentVerifyContactOtpBox = fragmentVerifyContactOtpBox;
    this.otp = otp;
    this.otpRestart = otpRestart;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.verify_phone, parent, false);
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
  public static VerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phoneField;
      TextField phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.confirmPhoneBtn;
      Button confirmPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneBtn == null) {
        break missingId;
      }

      id = R.id.fragmentVerifyContactOtpBox;
      ConstraintLayout fragmentVerifyContactOtpBox = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVerifyContactOtpBox == null) {
        break missingId;
      }

      id = R.id.otp;
      OTP otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpRestart;
      Button otpRestart = ViewBindings.findChildViewById(rootView, id);
      if (otpRestart == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new VerifyPhoneBinding((ConstraintLayout) rootView, phoneField, confirmPhoneBtn, fragmentVerifyContactOtpBox, otp, otpRestart, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
