/*
 * Click handler for the consents step that closes the registration flow: given the clicked View,
 * it posts the CloseRegistration navigation event through the fragment and returns Unit.
 */
package app.registration;

import android.view.View;

import app.nav.event.NavigationEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginNavigateLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final ConsentsStepFragment fragment;

    public LoginNavigateLambda(ConsentsStepFragment consentsStepFragment) {
        super(1);
        this.fragment = consentsStepFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The event is a singleton, so every click posts the same instance.
        this.fragment.postNavEvent(NavigationEvent.CloseRegistration.INSTANCE);
        return Unit.INSTANCE;
    }
}
