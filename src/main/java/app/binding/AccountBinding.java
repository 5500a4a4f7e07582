package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/account.xml.
 */
public final class AccountBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Card privateUserDataCard;

  @NonNull
  public final TextArea nameTextArea;

  @NonNull
  public final TextArea surnameTextArea;

  @NonNull
  public final TextArea genderTextArea;

  @NonNull
  public final TextArea birthDateTextArea;

  @NonNull
  public final TextArea taxCodeTextArea;

  @NonNull
  public final TextArea addressTextArea;

  @NonNull
  public final ImageView privateDataEditView;

  @NonNull
  public final Card businessUserDataCard;

  @NonNull
  public final TextArea businessNameTextArea;

  @NonNull
  public final TextArea vatTextArea;

  @NonNull
  public final TextArea businessAddressTextArea;

  @NonNull
  public final ImageView businessDataEditView;

  @NonNull
  public final TextArea accountPhoneTextArea;

  @NonNull
  public final TextArea accountEmailTextArea;

  @NonNull
  public final TextView accountEmailAlertTextView;

  @NonNull
  public final TextArea accountPasswordTextArea;

  @NonNull
  public final SwitchCompat biometricSwitch;

  public AccountBinding(@NonNull NestedScrollView rootView,
      @NonNull Card privateUserDataCard,
      @NonNull TextArea nameTextArea,
      @NonNull TextArea surnameTextArea,
      @NonNull TextArea genderTextArea,
      @NonNull TextArea birthDateTextArea,
      @NonNull TextArea taxCodeTextArea,
      @NonNull TextArea addressTextArea,
      @NonNull ImageView privateDataEditView,
      @NonNull Card businessUserDataCard,
      @NonNull TextArea businessNameTextArea,
      @NonNull TextArea vatTextArea,
      @NonNull TextArea businessAddressTextArea,
      @NonNull ImageView businessDataEditView,
      @NonNull TextArea accountPhoneTextArea,
      @NonNull TextArea accountEmailTextArea,
      @NonNull TextView accountEmailAlertTextView,
      @NonNull TextArea accountPasswordTextArea,
      @NonNull SwitchCompat biometricSwitch) {
    this.rootView = rootView;
    this.privateUserDataCard = privateUserDataCard;
    this.nameTextArea = nameTextArea;
    this.surnameTextArea = surnameTextArea;
    this.genderTextArea = genderTextArea;
    this.birthDateTextArea = birthDateTextArea;
    this.taxCodeTextArea = taxCodeTextArea;
    this.addressTextArea = addressTextArea;
    this.privateDataEditView = privateDataEditView;
    this.businessUserDataCard = businessUserDataCard;
    this.businessNameTextArea = businessNameTextArea;
    this.vatTextArea = vatTextArea;
    this.businessAddressTextArea = businessAddressTextArea;
    this.businessDataEditView = businessDataEditView;
    this.accountPhoneTextArea = accountPhoneTextArea;
    this.accountEmailTextArea = accountEmailTextArea;
    this.accountEmailAlertTextView = accountEmailAlertTextView;
    this.accountPasswordTextArea = accountPasswordTextArea;
    this.biometricSwitch = biometricSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.account, parent, false);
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
  public static AccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privateUserDataCard;
      Card privateUserDataCard = ViewBindings.findChildViewById(rootView, id);
      if (privateUserDataCard == null) {
        break missingId;
      }

      id = R.id.nameTextArea;
      TextArea nameTextArea = ViewBindings.findChildViewById(rootView, id);
      if (nameTextArea == null) {
        break missingId;
      }

      id = R.id.surnameTextArea;
      TextArea surnameTextArea = ViewBindings.findChildViewById(rootView, id);
      if (surnameTextArea == null) {
        break missingId;
      }

      id = R.id.genderTextArea;
      TextArea genderTextArea = ViewBindings.findChildViewById(rootView, id);
      if (genderTextArea == null) {
        break missingId;
      }

      id = R.id.birthDateTextArea;
      TextArea birthDateTextArea = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTextArea == null) {
        break missingId;
      }

      id = R.id.taxCodeTextArea;
      TextArea taxCodeTextArea = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeTextArea == null) {
        break missingId;
      }

      id = R.id.addressTextArea;
      TextArea addressTextArea = ViewBindings.findChildViewById(rootView, id);
      if (addressTextArea == null) {
        break missingId;
      }

      id = R.id.privateDataEditView;
      ImageView privateDataEditView = ViewBindings.findChildViewById(rootView, id);
      if (privateDataEditView == null) {
        break missingId;
      }

      id = R.id.businessUserDataCard;
      Card businessUserDataCard = ViewBindings.findChildViewById(rootView, id);
      if (businessUserDataCard == null) {
        break missingId;
      }

      id = R.id.businessNameTextArea;
      TextArea businessNameTextArea = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTextArea == null) {
        break missingId;
      }

      id = R.id.vatTextArea;
      TextArea vatTextArea = ViewBindings.findChildViewById(rootView, id);
      if (vatTextArea == null) {
        break missingId;
      }

      id = R.id.businessAddressTextArea;
      TextArea businessAddressTextArea = ViewBindings.findChildViewById(rootView, id);
      if (businessAddressTextArea == null) {
        break missingId;
      }

      id = R.id.businessDataEditView;
      ImageView businessDataEditView = ViewBindings.findChildViewById(rootView, id);
      if (businessDataEditView == null) {
        break missingId;
      }

      id = R.id.accountPhoneTextArea;
      TextArea accountPhoneTextArea = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoneTextArea == null) {
        break missingId;
      }

      id = R.id.accountEmailTextArea;
      TextArea accountEmailTextArea = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailTextArea == null) {
        break missingId;
      }

      id = R.id.accountEmailAlertTextView;
      TextView accountEmailAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailAlertTextView == null) {
        break missingId;
      }

      id = R.id.accountPasswordTextArea;
      TextArea accountPasswordTextArea = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordTextArea == null) {
        break missingId;
      }

      id = R.id.biometricSwitch;
      SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      return new AccountBinding((NestedScrollView) rootView, privateUserDataCard, nameTextArea, surnameTextArea, genderTextArea, birthDateTextArea, taxCodeTextArea, addressTextArea, privateDataEditView, businessUserDataCard, businessNameTextArea, vatTextArea, businessAddressTextArea, businessDataEditView, accountPhoneTextArea, accountEmailTextArea, accountEmailAlertTextView, accountPasswordTextArea, biometricSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
