package app.torledor.ui2;

import a6.l0_2;
import app.nav.event.NavigationEvent;
import app.nav.event.ReportNavEventData;

/**
 * Two-argument callback invoked with a report id and its state when a report is opened.
 */
public final class ProcessUpdateLambda extends ij.i_2 implements hj.p_2 {
    public final ReportingListFragment viewModel;

    public ProcessUpdateLambda(ReportingListFragment reportingListFragment) {
        super(2);
        this.viewModel = reportingListFragment;
    }

    @Override
    public Object i(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        l0_2.e(str, "id");
        l0_2.e(str2, "state");
        // Marks the list as loaded so that the next spinner selection on return scrolls to the top
        // instead of reloading.
        this.viewModel.getViewModel().loaded = true;
        this.viewModel.navigate(new NavigationEvent.TlpdReportDetail(new ReportNavEventData(str, str2)));
        return yi.p_2.a;
    }
}
