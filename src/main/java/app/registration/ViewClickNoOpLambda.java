/*
 * One-argument Kotlin function for clicks in registration step 5 that only checks that its View
 * argument and the captured fragment are non-null, then returns Unit.
 */
package app.registration;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickNoOpLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final RegistrationStep5Fragment fragment;

    public ViewClickNoOpLambda(RegistrationStep5Fragment registrationStep5Fragment) {
        super(1);
        this.fragment = registrationStep5Fragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Throws NullPointerException if built with a null fragment; nothing else uses it.
        Objects.requireNonNull(this.fragment);
        return Unit.INSTANCE;
    }
}
