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
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/phone_fragment.xml.
 */
public final class PhoneFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextField registrationPhoneTextField;

  @NonNull
  public final TextField phoneInput;

  @NonNull
  public final TextField phoneLayout;

  @NonNull
  public final Button registrationContinueButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button registrationAssistanceButton;

  public PhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar,
      @NonNull TextField registrationPhoneTextField,
      @NonNull TextField phoneInput,
      @NonNull TextField phoneLayout,
      @NonNull Button registrationContinueButton,
      @NonNull Button continueButton,
      @NonNull Button registrationAssistanceButton) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.registrationPhoneTextField = registrationPhoneTextField;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.registrationContinueButton = registrationContinueButton;
    this.continueButton = continueButton;
    this.registrationAssistanceButton = registrationAssistanceButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_fragment, parent, false);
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
  public static PhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.registrationPhoneTextField;
      TextField registrationPhoneTextField = ViewBindings.findChildViewById(rootView, id);
      if (registrationPhoneTextField == null) {
        break missingId;
      }

      // The step's one phone field and one continue button, under the other names that the phone
      // check (PhoneVerifyClickListener, LiveDataObserver kind 6) and PhoneTextWatcher read them by.
      TextField phoneInput = registrationPhoneTextField;
      TextField phoneLayout = registrationPhoneTextField;

      id = R.id.registrationContinueButton;
      Button registrationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationContinueButton == null) {
        break missingId;
      }
      Button continueButton = registrationContinueButton;

      id = R.id.registrationAssistanceButton;
      Button registrationAssistanceButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationAssistanceButton == null) {
        break missingId;
      }

      return new PhoneFragmentBinding((ConstraintLayout) rootView, navBar, registrationPhoneTextField, phoneInput, phoneLayout, registrationContinueButton, continueButton, registrationAssistanceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
