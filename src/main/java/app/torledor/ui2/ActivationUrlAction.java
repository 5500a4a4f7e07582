/*
 * Kotlin no-argument callback that, when invoked, opens the support URL from the torledor support
 * constants in the fragment's context and returns Unit.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import app.core2.IntentUtils;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;

public final class ActivationUrlAction extends Lambda implements Function0 {
    public final ActiveConventionFragment fragment;

    public ActivationUrlAction(ActiveConventionFragment activeConventionFragment) {
        super(0);
        this.fragment = activeConventionFragment;
    }

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException if the fragment is detached, so invoke must
        // run while the fragment is attached.
        Context requireContext = this.fragment.requireContext();
        IntentUtils.openUrl(requireContext, TorledorSupportConstantsKt.getHttpUrlAtiva());
        return Unit.INSTANCE;
    }
}
