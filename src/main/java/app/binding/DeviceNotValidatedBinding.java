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
 * Binds layout/device_not_validated.xml.
 */
public final class DeviceNotValidatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView telepedaggipvNotValidatedDeviceClose;

  @NonNull
  public final TextView errorText;

  public DeviceNotValidatedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView telepedaggipvNotValidatedDeviceClose,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.telepedaggipvNotValidatedDeviceClose = telepedaggipvNotValidatedDeviceClose;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNotValidatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNotValidatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_not_validated, parent, false);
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
  public static DeviceNotValidatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggipvNotValidatedDeviceClose;
      ImageView telepedaggipvNotValidatedDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvNotValidatedDeviceClose == null) {
        break missingId;
      }

      id = R.id.errorText;

      TextView errorText = ViewBindings.findChildViewById(rootView, id);

      if (errorText == null) {

        break missingId;

      }


      return new DeviceNotValidatedBinding((ConstraintLayout) rootView, telepedaggipvNotValidatedDeviceClose, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
