/*
 * Click handler for registration step 2 that closes the registration flow: given the clicked View,
 * it posts the CloseRegistration navigation event through the fragment and returns Unit.
 */
package app.registration;

import android.view.View;

import app.nav.event.NavigationEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegistrationNavigateLambda extends Lambda implements Function1 {
    public final RegistrationStep2Fragment fragment;

    public RegistrationNavigateLambda(RegistrationStep2Fragment registrationStep2Fragment) {
        super(1);
        this.fragment = registrationStep2Fragment;
    }

    @Override
    public Object invoke(Object view) {
        // The raw Object is cast to View first, so an argument that is not a View fails with
        // ClassCastException.
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The event is a singleton, so every click posts the same instance.
        this.fragment.postNavEvent(NavigationEvent.CloseRegistration.INSTANCE);
        return Unit.INSTANCE;
    }
}
