/*
 * One-argument click callback for RegistrationStep3Fragment that ignores which view was clicked.
 * It asks the fragment to navigate with the shared ViewClickEvent singleton and returns Unit.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import app.nav.event.NavigationEvent;

public final class NavigateOnClickLambda extends Lambda implements Function1 {
    public final RegistrationStep3Fragment this_with;

    public NavigateOnClickLambda(RegistrationStep3Fragment registrationStep3Fragment) {
        super(1);
        this.this_with = registrationStep3Fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument throws here before any navigation happens, and a non-View argument fails
        // on the cast.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        RegistrationStep3Fragment registrationStep3Fragment = this.this_with;
        NavigationEvent.ViewClickEvent viewClickEvent = NavigationEvent.ViewClickEvent.INSTANCE;
        RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
        registrationStep3Fragment.navigate(viewClickEvent);
        return Unit.INSTANCE;
    }
}
