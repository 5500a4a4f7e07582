package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.R;

/**
 * Binds layout/support_devices.xml: the support form's list of devices to pick (object "099"),
 * with its description.
 */
public final class SupportDevicesBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView description;
  @NonNull public final RecyclerView deviceRecycler;

  private SupportDevicesBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.description = MovementLayoutBinding.find(rootView, R.id.description);
    this.deviceRecycler = MovementLayoutBinding.find(rootView, R.id.deviceRecycler);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportDevicesBinding bind(@NonNull View rootView) {
    return new SupportDevicesBinding(rootView);
  }
}
