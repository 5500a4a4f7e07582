package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/view_refueling_pumps.xml.
 */
public final class ViewRefuelingPumpsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView refuelingPumpTitleLabel;

  @NonNull
  public final TextView refuelingPumpAddress;

  @NonNull
  public final RecyclerView pumpRecyclerView;

  public ViewRefuelingPumpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView refuelingPumpTitleLabel,
      @NonNull TextView refuelingPumpAddress,
      @NonNull RecyclerView pumpRecyclerView) {
    this.rootView = rootView;
    this.refuelingPumpTitleLabel = refuelingPumpTitleLabel;
    this.refuelingPumpAddress = refuelingPumpAddress;
    this.pumpRecyclerView = pumpRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefuelingPumpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefuelingPumpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_refueling_pumps, parent, false);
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
  public static ViewRefuelingPumpsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refuelingPumpTitleLabel;
      TextView refuelingPumpTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPumpTitleLabel == null) {
        break missingId;
      }

      id = R.id.refuelingPumpAddress;
      TextView refuelingPumpAddress = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPumpAddress == null) {
        break missingId;
      }

      id = R.id.pumpRecyclerView;
      RecyclerView pumpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pumpRecyclerView == null) {
        break missingId;
      }

      return new ViewRefuelingPumpsBinding((ConstraintLayout) rootView, refuelingPumpTitleLabel, refuelingPumpAddress, pumpRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
