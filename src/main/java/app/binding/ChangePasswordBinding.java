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
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/change_password.xml.
 */
public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextField currentPasswordField;

  @NonNull
  public final TextField newPasswordField;

  @NonNull
  public final TextField confirmPasswordField;

  @NonNull
  public final Button saveButton;

  public ChangePasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView descriptionText,
      @NonNull TextField currentPasswordField,
      @NonNull TextField newPasswordField,
      @NonNull TextField confirmPasswordField,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.currentPasswordField = currentPasswordField;
    this.newPasswordField = newPasswordField;
    this.confirmPasswordField = confirmPasswordField;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_password, parent, false);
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
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.currentPasswordField;
      TextField currentPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordField == null) {
        break missingId;
      }

      id = R.id.newPasswordField;
      TextField newPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.confirmPasswordField;
      TextField confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ChangePasswordBinding((NestedScrollView) rootView, descriptionText, currentPasswordField, newPasswordField, confirmPasswordField, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
