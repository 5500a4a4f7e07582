/*
 * A two-argument Kotlin function object that takes a report id and a state. When the id is
 * non-null, it asks the support landing fragment to navigate to that report's detail screen.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.nav.event.NavigationEvent;
import app.nav.event.ReportNavEventData;

public final class StateUpdateLambda extends Lambda implements Function2 {
    public final TelepedaggiSupportLandingFragment viewModel;

    public StateUpdateLambda(TelepedaggiSupportLandingFragment telepedaggiSupportLandingFragment) {
        super(2);
        this.viewModel = telepedaggiSupportLandingFragment;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        String reportId = (String) o;
        String reportState = (String) o1;
        // The state must be non-null, even when the id is null and no navigation follows;
        // checkNotNullParameter throws otherwise.
        Intrinsics.checkNotNullParameter(reportState, "state");
        // A null id skips navigation without any error, and Unit is still returned.
        if (reportId != null) {
            this.viewModel.navigate(new NavigationEvent.TlpdReportDetail(new ReportNavEventData(reportId, reportState)));
        }
        return Unit.INSTANCE;
    }
}
