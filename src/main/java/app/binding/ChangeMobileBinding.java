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
import it.nornevel.move.widget.OTP;

/**
 * Binds layout/change_mobile.xml.
 */
public final class ChangeMobileBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final OTP otp;

  @NonNull
  public final TextView otpRestart;

  @NonNull
  public final Button continueButton;

  public ChangeMobileBinding(@NonNull NestedScrollView rootView,
      @NonNull OTP otp,
      @NonNull TextView otpRestart,
      @NonNull Button continueButton) {
    this.rootView = rootView;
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
  public static ChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_mobile, parent, false);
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
  public static ChangeMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otp;
      OTP otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpRestart;
      TextView otpRestart = ViewBindings.findChildViewById(rootView, id);
      if (otpRestart == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new ChangeMobileBinding((NestedScrollView) rootView, otp, otpRestart, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
