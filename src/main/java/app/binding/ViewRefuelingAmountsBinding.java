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
 * Binds layout/view_refueling_amounts.xml.
 */
public final class ViewRefuelingAmountsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView refuelingAmountTitleLabel;

  @NonNull
  public final RecyclerView amountRecyclerView;

  @NonNull
  public final TextView pumpChosenLabel;

  public ViewRefuelingAmountsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView refuelingAmountTitleLabel, @NonNull RecyclerView amountRecyclerView,
      @NonNull TextView pumpChosenLabel) {
    this.rootView = rootView;
    this.refuelingAmountTitleLabel = refuelingAmountTitleLabel;
    this.amountRecyclerView = amountRecyclerView;
    this.pumpChosenLabel = pumpChosenLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefuelingAmountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefuelingAmountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_refueling_amounts, parent, false);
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
  public static ViewRefuelingAmountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refuelingAmountTitleLabel;
      TextView refuelingAmountTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (refuelingAmountTitleLabel == null) {
        break missingId;
      }

      id = R.id.amountRecyclerView;
      RecyclerView amountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (amountRecyclerView == null) {
        break missingId;
      }

      id = R.id.pumpChosenLabel;
      TextView pumpChosenLabel = ViewBindings.findChildViewById(rootView, id);
      if (pumpChosenLabel == null) {
        break missingId;
      }

      return new ViewRefuelingAmountsBinding((ConstraintLayout) rootView, refuelingAmountTitleLabel, amountRecyclerView, pumpChosenLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
