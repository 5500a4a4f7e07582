package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/fragment_telepedaggi_pv_reporting.xml (ReportingListFragment, its TorledorObserver and
 * StatusSpinnerListener).
 */
public final class TelepedaggiPVReportingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appBarContent;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final RecyclerView reportingList;

  @NonNull
  public final ReportingLoadingBinding loadingView;

  @NonNull
  public final TextView emptyView;

  private TelepedaggiPVReportingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appBarContent, @NonNull Spinner statusSpinner,
      @NonNull RecyclerView reportingList, @NonNull ReportingLoadingBinding loadingView,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.statusSpinner = statusSpinner;
    this.reportingList = reportingList;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelepedaggiPVReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telepedaggi_pv_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelepedaggiPVReportingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reportingAppBarContent;
      LinearLayout appBarContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarContent == null) {
        break missingId;
      }

      id = R.id.reportingStatusSpinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.reportingList;
      RecyclerView reportingList = ViewBindings.findChildViewById(rootView, id);
      if (reportingList == null) {
        break missingId;
      }

      id = R.id.reportingLoadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.reportingEmptyText;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new TelepedaggiPVReportingBinding((CoordinatorLayout) rootView, appBarContent,
          statusSpinner, reportingList, ReportingLoadingBinding.bind(loadingView), emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
