package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/view_refueling_info.xml.
 */
public final class ViewRefuelingInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView refuelingDetailTitleLabel;

  @NonNull
  public final TextView refuelingDetailAddress;

  @NonNull
  public final Button positionButton;

  @NonNull
  public final Button refuelingStartButton;

  public ViewRefuelingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView refuelingDetailTitleLabel,
      @NonNull TextView refuelingDetailAddress,
      @NonNull Button positionButton,
      @NonNull Button refuelingStartButton) {
    this.rootView = rootView;
    this.refuelingDetailTitleLabel = refuelingDetailTitleLabel;
    this.refuelingDetailAddress = refuelingDetailAddress;
    this.positionButton = positionButton;
    this.refuelingStartButton = refuelingStartButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefuelingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefuelingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_refueling_info, parent, false);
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
  public static ViewRefuelingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refuelingDetailTitleLabel;
      TextView refuelingDetailTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (refuelingDetailTitleLabel == null) {
        break missingId;
      }

      id = R.id.refuelingDetailAddress;
      TextView refuelingDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (refuelingDetailAddress == null) {
        break missingId;
      }

      id = R.id.positionButton;
      Button positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.refuelingStartButton;
      Button refuelingStartButton = ViewBindings.findChildViewById(rootView, id);
      if (refuelingStartButton == null) {
        break missingId;
      }

      return new ViewRefuelingInfoBinding((ConstraintLayout) rootView, refuelingDetailTitleLabel, refuelingDetailAddress, positionButton, refuelingStartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
