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
import it.nornevel.move.widget.Spinner;

/**
 * Binds layout/fragment_sinistri.xml.
 */
public final class FragmentSinistriBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Spinner sinistriPVReportingStateSpinner;

  @NonNull
  public final RecyclerView telepedaggiPVSinistriRecyclerView;

  @NonNull
  public final TextView telepedaggiPVSinistriEmptyListText;

  /** Same view as telepedaggiPVSinistriRecyclerView. */
  @NonNull
  public final RecyclerView claimsList;

  public FragmentSinistriBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner sinistriPVReportingStateSpinner,
      @NonNull RecyclerView telepedaggiPVSinistriRecyclerView,
      @NonNull TextView telepedaggiPVSinistriEmptyListText) {
    this.rootView = rootView;
    this.sinistriPVReportingStateSpinner = sinistriPVReportingStateSpinner;
    this.telepedaggiPVSinistriRecyclerView = telepedaggiPVSinistriRecyclerView;
    this.telepedaggiPVSinistriEmptyListText = telepedaggiPVSinistriEmptyListText;
    this.claimsList = telepedaggiPVSinistriRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinistriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinistriBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sinistri, parent, false);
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
  public static FragmentSinistriBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sinistriPVReportingStateSpinner;
      Spinner sinistriPVReportingStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sinistriPVReportingStateSpinner == null) {
        break missingId;
      }

      id = R.id.telepedaggiPVSinistriRecyclerView;
      RecyclerView telepedaggiPVSinistriRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiPVSinistriRecyclerView == null) {
        break missingId;
      }

      id = R.id.telepedaggiPVSinistriEmptyListText;
      TextView telepedaggiPVSinistriEmptyListText = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiPVSinistriEmptyListText == null) {
        break missingId;
      }

      return new FragmentSinistriBinding((ConstraintLayout) rootView, sinistriPVReportingStateSpinner, telepedaggiPVSinistriRecyclerView, telepedaggiPVSinistriEmptyListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
