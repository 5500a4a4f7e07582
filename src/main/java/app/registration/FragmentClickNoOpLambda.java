/*
 * One-argument Kotlin function for clicks in registration step 2 that only checks that its View
 * argument and the captured fragment are non-null, then returns Unit.
 */
package app.registration;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentClickNoOpLambda extends Lambda implements Function1 {
    public final RegistrationStep2Fragment fragment;

    public FragmentClickNoOpLambda(RegistrationStep2Fragment registrationStep2Fragment) {
        super(1);
        this.fragment = registrationStep2Fragment;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Throws NullPointerException if built with a null fragment; nothing else uses it.
        Objects.requireNonNull(this.fragment);
        return Unit.INSTANCE;
    }
}
