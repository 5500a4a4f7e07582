package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/modify_phone.xml.
 */
public final class ModifyPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ModifyPhoneSmsStepBinding smsLayout;

  @NonNull
  public final ModifyPhoneOtpStepBinding otpLayout;

  @NonNull
  public final ModifyPhoneResultStepBinding otpSuccessLayout;

  @NonNull
  public final ModifyPhoneResultStepBinding successLayout;

  /** Same view as otpLayout. */
  @NonNull
  public final ModifyPhoneOtpStepBinding otpStepLayout;

  /** Same view as smsLayout. */
  @NonNull
  public final ModifyPhoneSmsStepBinding smsStepLayout;

  /** Same view as successLayout. */
  @NonNull
  public final ModifyPhoneResultStepBinding validatedStepLayout;

  /** Same view as otpSuccessLayout. */
  @NonNull
  public final ModifyPhoneResultStepBinding extraStepLayout;

  public ModifyPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull ModifyPhoneSmsStepBinding smsLayout,
      @NonNull ModifyPhoneOtpStepBinding otpLayout,
      @NonNull ModifyPhoneResultStepBinding otpSuccessLayout,
      @NonNull ModifyPhoneResultStepBinding successLayout) {
    this.rootView = rootView;
    this.smsLayout = smsLayout;
    this.otpLayout = otpLayout;
    this.otpSuccessLayout = otpSuccessLayout;
    this.successLayout = successLayout;
    this.otpStepLayout = otpLayout;
    this.smsStepLayout = smsLayout;
    this.validatedStepLayout = successLayout;
    this.extraStepLayout = otpSuccessLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_phone, parent, false);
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
  public static ModifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smsLayout;
      View smsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (smsLayoutView == null) {
        break missingId;
      }
      ModifyPhoneSmsStepBinding smsLayout = ModifyPhoneSmsStepBinding.bind(smsLayoutView);

      id = R.id.otpLayout;
      View otpLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (otpLayoutView == null) {
        break missingId;
      }
      ModifyPhoneOtpStepBinding otpLayout = ModifyPhoneOtpStepBinding.bind(otpLayoutView);

      id = R.id.otpSuccessLayout;
      View otpSuccessLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (otpSuccessLayoutView == null) {
        break missingId;
      }
      ModifyPhoneResultStepBinding otpSuccessLayout = ModifyPhoneResultStepBinding.bind(otpSuccessLayoutView);

      id = R.id.successLayout;
      View successLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (successLayoutView == null) {
        break missingId;
      }
      ModifyPhoneResultStepBinding successLayout = ModifyPhoneResultStepBinding.bind(successLayoutView);

      return new ModifyPhoneBinding((FrameLayout) rootView, smsLayout, otpLayout, otpSuccessLayout, successLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
