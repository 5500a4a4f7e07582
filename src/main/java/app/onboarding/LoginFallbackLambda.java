/*
 * Wraps a no-argument Kotlin function that sends its LoginFragment to the home activity.
 * StartupObserver passes one to performLogin together with the saved credentials, and invoke
 * always returns Unit.
 */
package app.onboarding;

import app.dialog.NavigableFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;

public final class LoginFallbackLambda extends Lambda implements Function0 {
    public final LoginFragment owner;

    public LoginFallbackLambda(LoginFragment owner) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        NavigableFragment fragment = this.owner;
        NavigationEvent.HomeActivityStart homeActivityStart = new NavigationEvent.HomeActivityStart<>(new HomeNavEventData(null, 1));
        LoginFragment.Companion companion = LoginFragment.Companion;
        fragment.navigate(homeActivityStart);
        return Unit.INSTANCE;
    }
}
