package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/change_email.xml.
 */
public final class ChangeEmailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextArea oldEmailArea;

  @NonNull
  public final TextField newEmailField;

  @NonNull
  public final TextField confirmEmailField;

  @NonNull
  public final Button saveButton;

  public ChangeEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextArea oldEmailArea,
      @NonNull TextField newEmailField,
      @NonNull TextField confirmEmailField,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.oldEmailArea = oldEmailArea;
    this.newEmailField = newEmailField;
    this.confirmEmailField = confirmEmailField;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_email, parent, false);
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
  public static ChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oldEmailArea;
      TextArea oldEmailArea = ViewBindings.findChildViewById(rootView, id);
      if (oldEmailArea == null) {
        break missingId;
      }

      id = R.id.newEmailField;
      TextField newEmailField = ViewBindings.findChildViewById(rootView, id);
      if (newEmailField == null) {
        break missingId;
      }

      id = R.id.confirmEmailField;
      TextField confirmEmailField = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailField == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ChangeEmailBinding((NestedScrollView) rootView, oldEmailArea, newEmailField, confirmEmailField, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
