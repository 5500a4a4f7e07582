package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_my_vehicles.xml.
 */
public final class FragmentMyVehiclesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button myVehicleAddVehicleButton;

  @NonNull
  public final Button addVehicleButton;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMyVehiclesBinding(@NonNull ConstraintLayout rootView, @NonNull Button myVehicleAddVehicleButton, @NonNull Button addVehicleButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.myVehicleAddVehicleButton = myVehicleAddVehicleButton;
    this.addVehicleButton = addVehicleButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVehiclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_vehicles, parent, false);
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
  public static FragmentMyVehiclesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myVehicleAddVehicleButton;
      Button myVehicleAddVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (myVehicleAddVehicleButton == null) {
        break missingId;
      }

      id = R.id.addVehicleButton;
      Button addVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMyVehiclesBinding((ConstraintLayout) rootView, myVehicleAddVehicleButton, addVehicleButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
