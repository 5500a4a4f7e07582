package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/fragment_invoices.xml (TelepedaggiInvoicesFragment, its StateObserver).
 */
public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout collapsibleView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ReportingLoadingBinding loadingLayout;

  @NonNull
  public final TextView emptyView;

  /** The list's header (the collapsible description), under the name ScreenUpdateObserver kind 17 hides on an empty list. */
  @NonNull
  public final LinearLayout listHeader;

  public FragmentInvoicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerContainer,
      @NonNull NavBar navBar,
      @NonNull LinearLayout collapsibleView,
      @NonNull TextView description,
      @NonNull RecyclerView recyclerView,
      @NonNull ReportingLoadingBinding loadingLayout,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.navBar = navBar;
    this.collapsibleView = collapsibleView;
    this.description = description;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
    this.emptyView = emptyView;
    this.listHeader = collapsibleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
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
  public static FragmentInvoicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invoicesHeaderContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.invoicesNavBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.invoicesCollapsibleView;
      LinearLayout collapsibleView = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleView == null) {
        break missingId;
      }

      id = R.id.invoicesDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.invoicesRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.invoicesLoadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.invoicesEmptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new FragmentInvoicesBinding((CoordinatorLayout) rootView, headerContainer, navBar, collapsibleView, description, recyclerView, ReportingLoadingBinding.bind(loadingLayout), emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
