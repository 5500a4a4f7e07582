package app.torledor.ui2;

import app.nav.event.NavigationEvent;
import app.nav.event.ReportNavEventData;

/**
 * Two-argument callback that opens the detail of a support report from its id and state.
 */
public final class StateUpdateLambda extends ij.i_2 implements hj.p_2 {
    public final TelepedaggiSupportLandingFragment viewModel;

    public StateUpdateLambda(TelepedaggiSupportLandingFragment telepedaggiSupportLandingFragment) {
        super(2);
        this.viewModel = telepedaggiSupportLandingFragment;
    }

    @Override
    public Object i(Object o, Object o1) {
        String reportId = (String) o;
        String reportState = (String) o1;
        // State must be non-null; a null id is ignored without navigating, while a null state
        // fails this check first.
        a6.l0_2.e(reportState, "state");
        if (reportId != null) {
            this.viewModel.navigate(new NavigationEvent.TlpdReportDetail(new ReportNavEventData(reportId, reportState)));
        }
        return yi.p_2.a;
    }
}
