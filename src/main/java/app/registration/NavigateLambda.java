/*
 * Click function for the fourth registration step that posts the phone-step navigation action
 * through the owning fragment.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import app.nav.event.NavigationEvent;




public final class NavigateLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final RegistrationStep4Fragment owner;

    public NavigateLambda(RegistrationStep4Fragment fragment) {
        super(1);
        owner = fragment;
    }

    @Override
    public final Unit invoke(View it) {
        // Kotlin's null check throws if the clicked view is null, before any event is posted.
        Intrinsics.checkNotNullParameter(it, "it");
        this.owner.postNavEvent(NavigationEvent.PhoneStepAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
