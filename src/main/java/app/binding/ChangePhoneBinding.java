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
 * Binds layout/change_phone.xml.
 */
public final class ChangePhoneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextArea currentPhoneArea;

  @NonNull
  public final TextField newPhoneField;

  @NonNull
  public final TextField repeatPhoneField;

  @NonNull
  public final Button saveButton;

  public ChangePhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull TextArea currentPhoneArea,
      @NonNull TextField newPhoneField,
      @NonNull TextField repeatPhoneField,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.currentPhoneArea = currentPhoneArea;
    this.newPhoneField = newPhoneField;
    this.repeatPhoneField = repeatPhoneField;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_phone, parent, false);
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
  public static ChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentPhoneArea;
      TextArea currentPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneArea == null) {
        break missingId;
      }

      id = R.id.newPhoneField;
      TextField newPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneField == null) {
        break missingId;
      }

      id = R.id.repeatPhoneField;
      TextField repeatPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (repeatPhoneField == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ChangePhoneBinding((NestedScrollView) rootView, currentPhoneArea, newPhoneField, repeatPhoneField, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
