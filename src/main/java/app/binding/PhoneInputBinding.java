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
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/phone_input.xml.
 */
public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final TextField phoneInput;

  @NonNull
  public final TextField pinTextfield;

  @NonNull
  public final TextView linkRecoveryDescription;

  @NonNull
  public final Button linkRecoveryCta;

  @NonNull
  public final Button proseguiBtn;

  public PhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navbar,
      @NonNull TextField phoneInput,
      @NonNull TextField pinTextfield,
      @NonNull TextView linkRecoveryDescription,
      @NonNull Button linkRecoveryCta,
      @NonNull Button proseguiBtn) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.phoneInput = phoneInput;
    this.pinTextfield = pinTextfield;
    this.linkRecoveryDescription = linkRecoveryDescription;
    this.linkRecoveryCta = linkRecoveryCta;
    this.proseguiBtn = proseguiBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_input, parent, false);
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
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbar;
      NavBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextField phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.pinTextfield;
      TextField pinTextfield = ViewBindings.findChildViewById(rootView, id);
      if (pinTextfield == null) {
        break missingId;
      }

      id = R.id.linkRecoveryDescription;
      TextView linkRecoveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkRecoveryDescription == null) {
        break missingId;
      }

      id = R.id.linkRecoveryCta;
      Button linkRecoveryCta = ViewBindings.findChildViewById(rootView, id);
      if (linkRecoveryCta == null) {
        break missingId;
      }

      id = R.id.proseguiBtn;
      Button proseguiBtn = ViewBindings.findChildViewById(rootView, id);
      if (proseguiBtn == null) {
        break missingId;
      }

      return new PhoneInputBinding((ConstraintLayout) rootView, navbar, phoneInput, pinTextfield, linkRecoveryDescription, linkRecoveryCta, proseguiBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
