/*
 * Kotlin no-argument function whose invoke opens the BREBEMI reference URL constant through
 * IntentUtils, using the held fragment's context.
 */
package app.torledor.ui;

import android.content.Context;

import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core2.IntentUtils;

/**
 * Lambda from ConvenzioneDetailFragment - opens the BreBeMi URL
 * using IntentUtils.openUrl().
 */
public final class OpenBrebemiActionAlt extends Lambda<Unit> implements Function0<Unit> {
    public final ConvenzioneDetailFragment fragment;

    public OpenBrebemiActionAlt(ConvenzioneDetailFragment fragment) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // requireContext throws IllegalStateException if the fragment is detached, so invoking
        // after detachment fails before any URL is opened.
        Context context = fragment.requireContext();
        IntentUtils.openUrl(context, TorledorSupportConstantsKt.getURL_BREBEMI_REF());
        return Unit.INSTANCE;
    }
}
