/*
 * Two-argument callback that takes a claim id and state, marks the fragment's shared view model as
 * loaded, and navigates to the claim detail screen carrying both values.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.nav.event.ClaimReportNavEventData;
import app.nav.event.NavigationEvent;

public final class IbanStateChangeLambda extends Lambda implements Function2 {
    public final SinistriFragment fragment;

    public IbanStateChangeLambda(SinistriFragment sinistriFragment) {
        super(2);
        this.fragment = sinistriFragment;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Both arguments must be Strings; another type fails the cast, while null passes the cast
        // but fails the not-null checks below.
        String id = (String) first;
        String state = (String) second;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(state, "state");
        SinistriFragment sinistriFragment = this.fragment;
        SinistriFragment.Companion companion = SinistriFragment.Companion;
        // The loaded flag is written before navigate is called.
        sinistriFragment.getSharedViewModel().loaded = true;
        this.fragment.navigate(new NavigationEvent.TlpdClaimDetail(new ClaimReportNavEventData(id, state)));
        return Unit.INSTANCE;
    }
}
