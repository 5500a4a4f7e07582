/*
 * Two-argument callback that opens a report's detail. It takes the report id and state as non-null
 * strings, marks the fragment's view model as loaded and then navigates to the report detail with
 * both values. StatusSpinnerListener reads the loaded flag and skips its next reload while it is
 * set.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.nav.event.NavigationEvent;
import app.nav.event.ReportNavEventData;

public final class ProcessUpdateLambda extends Lambda implements Function2 {
    public final ReportingListFragment viewModel;

    public ProcessUpdateLambda(ReportingListFragment reportingListFragment) {
        super(2);
        this.viewModel = reportingListFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "state");
        this.viewModel.getViewModel().loaded = true;
        this.viewModel.navigate(new NavigationEvent.TlpdReportDetail(new ReportNavEventData(str, str2)));
        return Unit.INSTANCE;
    }
}
