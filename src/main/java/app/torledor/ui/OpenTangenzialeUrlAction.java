/*
 * A zero-argument Kotlin function that opens the fixed support URL from TorledorSupportConstantsKt
 * using the owning fragment's context. It returns Unit, so Kotlin callers can use it as a
 * no-argument action.
 */
package app.torledor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;


import app.core2.IntentUtils;

import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;


public final class OpenTangenzialeUrlAction extends Lambda<Unit> implements Function0<Unit> {
    public final TeemAgreementFragment fragment;

    public OpenTangenzialeUrlAction(TeemAgreementFragment fragment) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        TeemAgreementFragment owner = fragment;
        // requireContext throws if the fragment is no longer attached, so a late call fails before
        // any URL is opened.
        Context context = owner.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        IntentUtils.openUrl(context, TorledorSupportConstantsKt.getURL_TANGENZIALE_MILANO_REF());
        return Unit.INSTANCE;
    }
}
