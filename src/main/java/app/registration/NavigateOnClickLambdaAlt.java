/*
 * One-argument click callback for ResidentialAddressFragment that ignores which view was clicked.
 * It asks the fragment to navigate with the shared ViewClickEvent singleton and returns Unit.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import app.nav.event.NavigationEvent;

public final class NavigateOnClickLambdaAlt extends Lambda implements Function1 {
    public final ResidentialAddressFragment this_with;

    public NavigateOnClickLambdaAlt(ResidentialAddressFragment residentialAddressFragment) {
        super(1);
        this.this_with = residentialAddressFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument throws here before any navigation happens, and a non-View argument fails
        // on the cast.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ResidentialAddressFragment residentialAddressFragment = this.this_with;
        NavigationEvent.ViewClickEvent viewClickEvent = NavigationEvent.ViewClickEvent.INSTANCE;
        ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
        residentialAddressFragment.navigate(viewClickEvent);
        return Unit.INSTANCE;
    }
}
