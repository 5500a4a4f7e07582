package it.nornevel.move.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/activity_missing_mandatory_data.xml.
 */
public final class ActivityMissingMandatoryDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mobContainer;

  public ActivityMissingMandatoryDataBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mobContainer) {
    this.rootView = rootView;
    this.mobContainer = mobContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissingMandatoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissingMandatoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_missing_mandatory_data, parent, false);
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
  public static ActivityMissingMandatoryDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mobContainer;
      FrameLayout mobContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobContainer == null) {
        break missingId;
      }

      return new ActivityMissingMandatoryDataBinding((ConstraintLayout) rootView, mobContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
