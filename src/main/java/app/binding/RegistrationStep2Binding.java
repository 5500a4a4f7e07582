package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_registration_business_step2.xml. Each *Field (where the screen shows a field's
 * error) is the same TextField as the one typed in (name, surname, cf, email, phone).
 */
public final class RegistrationStep2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextField nameField;

  @NonNull
  public final TextField name;

  @NonNull
  public final TextField surnameField;

  @NonNull
  public final TextField surname;

  @NonNull
  public final TextField codiceFiscaleField;

  @NonNull
  public final TextField cf;

  @NonNull
  public final TextField emailField;

  @NonNull
  public final TextField email;

  @NonNull
  public final TextField mobileField;

  @NonNull
  public final TextField phone;

  @NonNull
  public final CheckBox privacy;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button assistance;

  public RegistrationStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView description,
      @NonNull TextField nameField,
      @NonNull TextField name,
      @NonNull TextField surnameField,
      @NonNull TextField surname,
      @NonNull TextField codiceFiscaleField,
      @NonNull TextField cf,
      @NonNull TextField emailField,
      @NonNull TextField email,
      @NonNull TextField mobileField,
      @NonNull TextField phone,
      @NonNull CheckBox privacy,
      @NonNull Button continueButton,
      @NonNull Button assistance) {
    this.rootView = rootView;
    this.description = description;
    this.nameField = nameField;
    this.name = name;
    this.surnameField = surnameField;
    this.surname = surname;
    this.codiceFiscaleField = codiceFiscaleField;
    this.cf = cf;
    this.emailField = emailField;
    this.email = email;
    this.mobileField = mobileField;
    this.phone = phone;
    this.privacy = privacy;
    this.continueButton = continueButton;
    this.assistance = assistance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_business_step2, parent, false);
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
  public static RegistrationStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextField name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.surname;
      TextField surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.cf;
      TextField cf = ViewBindings.findChildViewById(rootView, id);
      if (cf == null) {
        break missingId;
      }

      id = R.id.email;
      TextField email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      TextField phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privacy;
      CheckBox privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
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

      // Each field shows its own errors: nameField and name (and the other pairs) are the same view.
      return new RegistrationStep2Binding((NestedScrollView) rootView, description, name, name, surname, surname, cf, cf, email, email, phone, phone, privacy, continueButton, assistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
