package app.registration;

import android.view.View;

import app.collections.Lambda;

import checks.Intrinsics;

import functions.Function1;

import lang.Unit;

import java.util.Objects;

/**
 * Click handler that does nothing beyond the null checks.
 */
public final class NoOpClickLambda extends Lambda implements Function1<View, Unit> {
    public final RegistrationStep4Fragment owner;

    public NoOpClickLambda(RegistrationStep4Fragment fragment) {
        super(1);
        owner = fragment;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only checks that the owner fragment exists; nothing else happens on click.
        Objects.requireNonNull(owner);
        return Unit.INSTANCE;
    }
}
