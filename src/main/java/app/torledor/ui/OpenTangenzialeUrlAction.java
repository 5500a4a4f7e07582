package app.torledor.ui;

import android.content.Context;

import a6.l0_2;

import app.core2.IntentUtils;

import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;

import yi.p_2;

/**
 * Opens the support page for the Milan ring road with the fragment's context.
 */
public final class OpenTangenzialeUrlAction extends ij.i_2 implements hj.a_2 {
    public final TeemAgreementFragment fragment;

    public OpenTangenzialeUrlAction(TeemAgreementFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TeemAgreementFragment owner = fragment;
        // This throws if the fragment is detached when the action runs.
        Context context = owner.requireContext();
        l0_2.d(context, "requireContext()");
        IntentUtils.openUrl(context, TorledorSupportConstantsKt.getURL_TANGENZIALE_MILANO_REF());
        return p_2.a;
    }
}
