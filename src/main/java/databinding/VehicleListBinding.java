package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/vehicle_list.xml (app.fragments.factory.VehicleListFragment).
 */
public final class VehicleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final TextView listHeader;

  @NonNull
  public final RecyclerView recyclerView;

  public VehicleListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyState,
      @NonNull TextView listHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListBinding bind(@NonNull View rootView) {
    TextView emptyState = ViewBindings.findChildViewById(rootView, R.id.emptyState);
    TextView listHeader = ViewBindings.findChildViewById(rootView, R.id.listHeader);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (emptyState == null || listHeader == null || recyclerView == null) {
      int id = emptyState == null ? R.id.emptyState : listHeader == null ? R.id.listHeader : R.id.recyclerView;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new VehicleListBinding((LinearLayout) rootView, emptyState, listHeader, recyclerView);
  }
}
