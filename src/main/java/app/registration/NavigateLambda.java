package app.registration;

import android.view.View;

import app.collections.Lambda;
import app.nav.event.NavigationEvent;

import checks.Intrinsics;

import functions.Function1;

import lang.Unit;

/**
 * Click handler that moves registration on to the phone step.
 */
public final class NavigateLambda extends Lambda implements Function1<View, Unit> {
    public final RegistrationStep4Fragment owner;

    public NavigateLambda(RegistrationStep4Fragment fragment) {
        super(1);
        owner = fragment;
    }

    @Override
    public final Unit invoke(View it) {
        // Fails fast if the click passes a null view.
        Intrinsics.checkNotNullParameter(it, "it");
        this.owner.postNavEvent(NavigationEvent.PhoneStepAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
