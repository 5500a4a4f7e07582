package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/payment_history.xml.
 */
public final class PaymentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button exportButton;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final RecyclerView paymentsRecycler;

  @NonNull
  public final View selectAllButton;

  @NonNull
  public final View deselectAllButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final View selectionHeader;

  @NonNull
  public final View selectionFooter;

  @NonNull
  public final ImageView toggleIcon;

  /** The list under the name the click handlers use (the same view as paymentsRecycler). */
  @NonNull
  public final RecyclerView paymentsList;

  public PaymentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar navBar, @NonNull Button exportButton, @NonNull TextView selectedCount, @NonNull RecyclerView paymentsRecycler, @NonNull View selectAllButton, @NonNull View deselectAllButton, @NonNull View emptyView, @NonNull Button actionButton, @NonNull Button emptyButton, @NonNull View selectionHeader, @NonNull View selectionFooter, @NonNull ImageView toggleIcon) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.exportButton = exportButton;
    this.selectedCount = selectedCount;
    this.paymentsRecycler = paymentsRecycler;
    this.selectAllButton = selectAllButton;
    this.deselectAllButton = deselectAllButton;
    this.emptyView = emptyView;
    this.actionButton = actionButton;
    this.emptyButton = emptyButton;
    this.selectionHeader = selectionHeader;
    this.selectionFooter = selectionFooter;
    this.toggleIcon = toggleIcon;
    this.paymentsList = paymentsRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_history, parent, false);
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
  public static PaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.exportButton;
      Button exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.paymentsRecycler;
      RecyclerView paymentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecycler == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      View selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.deselectAllButton;
      View deselectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deselectAllButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.selectionHeader;
      View selectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectionHeader == null) {
        break missingId;
      }

      id = R.id.selectionFooter;
      View selectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (selectionFooter == null) {
        break missingId;
      }

      id = R.id.toggleIcon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      return new PaymentHistoryBinding((ConstraintLayout) rootView, navBar, exportButton, selectedCount, paymentsRecycler, selectAllButton, deselectAllButton, emptyView, actionButton, emptyButton, selectionHeader, selectionFooter, toggleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
