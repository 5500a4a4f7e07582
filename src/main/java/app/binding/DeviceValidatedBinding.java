package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.widget.TextView;

/**
 * Binds layout/device_validated.xml.
 */
public final class DeviceValidatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView telepedaggipvValidatedDeviceClose;

  @NonNull
  public final TextView description;

  public DeviceValidatedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView telepedaggipvValidatedDeviceClose,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.telepedaggipvValidatedDeviceClose = telepedaggipvValidatedDeviceClose;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceValidatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceValidatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_validated, parent, false);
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
  public static DeviceValidatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggipvValidatedDeviceClose;
      ImageView telepedaggipvValidatedDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvValidatedDeviceClose == null) {
        break missingId;
      }

      id = R.id.description;

      TextView description = ViewBindings.findChildViewById(rootView, id);

      if (description == null) {

        break missingId;

      }


      return new DeviceValidatedBinding((ConstraintLayout) rootView, telepedaggipvValidatedDeviceClose, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
