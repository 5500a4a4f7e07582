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

/**
 * Binds layout/fragment_registration_completed.xml.
 */
public final class RegistrationCompletedBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView completedTitle;

  @NonNull
  public final Button completedContinue;

  public RegistrationCompletedBinding(@NonNull NestedScrollView rootView, @NonNull TextView completedTitle, @NonNull Button completedContinue) {
    this.rootView = rootView;
    this.completedTitle = completedTitle;
    this.completedContinue = completedContinue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_completed, parent, false);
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
  public static RegistrationCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.completed_title;
      TextView completedTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedTitle == null) {
        break missingId;
      }

      id = R.id.completed_continue;
      Button completedContinue = ViewBindings.findChildViewById(rootView, id);
      if (completedContinue == null) {
        break missingId;
      }

      return new RegistrationCompletedBinding((NestedScrollView) rootView, completedTitle, completedContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
