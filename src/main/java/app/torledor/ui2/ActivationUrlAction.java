package app.torledor.ui2;

import android.content.Context;

import app.core2.IntentUtils;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;

/**
 * A no-argument action that opens the activation URL from the fragment's context.
 */
public final class ActivationUrlAction extends ij.i_2 implements hj.a_2 {
    public final ActiveConventionFragment fragment;

    public ActivationUrlAction(ActiveConventionFragment activeConventionFragment) {
        super(0);
        this.fragment = activeConventionFragment;
    }

    @Override
    public final Object invoke() {
        // requireContext throws if the fragment is not attached when this runs.
        Context requireContext = this.fragment.requireContext();
        IntentUtils.openUrl(requireContext, TorledorSupportConstantsKt.getHttpUrlAtiva());
        return yi.p_2.a;
    }
}
