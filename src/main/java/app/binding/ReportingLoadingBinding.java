package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/telepedaggi_pv_reporting_loading.xml (the lists' loading row, included by the
 * documents screen).
 */
public final class ReportingLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout telepedaggiPVReportingLoading;

  private ReportingLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout telepedaggiPVReportingLoading) {
    this.rootView = rootView;
    this.telepedaggiPVReportingLoading = telepedaggiPVReportingLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportingLoadingBinding bind(@NonNull View rootView) {
    LinearLayout telepedaggiPVReportingLoading = (LinearLayout) rootView;
    return new ReportingLoadingBinding((LinearLayout) rootView, telepedaggiPVReportingLoading);
  }
}
