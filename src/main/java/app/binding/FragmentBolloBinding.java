package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/fragment_bollo.xml (ui.bollo.BolloFragment): the vehicles and the add button.
 */
public final class FragmentBolloBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button addVehicleButton;

  public FragmentBolloBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyState,
      @NonNull RecyclerView recyclerView, @NonNull Button addVehicleButton) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.addVehicleButton = addVehicleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBolloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bollo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBolloBinding bind(@NonNull View rootView) {
    TextView emptyState = ViewBindings.findChildViewById(rootView, R.id.emptyState);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    Button addVehicleButton = ViewBindings.findChildViewById(rootView, R.id.addVehicleButton);
    if (emptyState == null || recyclerView == null || addVehicleButton == null) {
      int id = emptyState == null ? R.id.emptyState : recyclerView == null ? R.id.recyclerView : R.id.addVehicleButton;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FragmentBolloBinding((LinearLayout) rootView, emptyState, recyclerView, addVehicleButton);
  }
}
