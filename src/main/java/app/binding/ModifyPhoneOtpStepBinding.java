package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;

/**
 * Binds layout/modify_phone_otp_step.xml.
 */
public final class ModifyPhoneOtpStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final OTP otpView;

  @NonNull
  public final Button tertiaryView;

  @NonNull
  public final Button resendButton;

  /** Same view as otpView. */
  @NonNull
  public final OTP otp;

  /** Same view as tertiaryView. */
  @NonNull
  public final Button verifyButton;

  public ModifyPhoneOtpStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summaryText,
      @NonNull OTP otpView,
      @NonNull Button tertiaryView,
      @NonNull Button resendButton) {
    this.rootView = rootView;
    this.summaryText = summaryText;
    this.otpView = otpView;
    this.tertiaryView = tertiaryView;
    this.resendButton = resendButton;
    this.otp = otpView;
    this.verifyButton = tertiaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPhoneOtpStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPhoneOtpStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_phone_otp_step, parent, false);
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
  public static ModifyPhoneOtpStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.otpView;
      OTP otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tertiaryView;
      Button tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      id = R.id.resendButton;

      Button resendButton = ViewBindings.findChildViewById(rootView, id);

      if (resendButton == null) {

        break missingId;

      }


      return new ModifyPhoneOtpStepBinding((ConstraintLayout) rootView, summaryText, otpView, tertiaryView, resendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
