/*
 * Click function held by the fourth registration step whose only effect is checking that the view
 * and the owning fragment are non-null before returning Unit.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;





import java.util.Objects;

public final class NoOpClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final RegistrationStep4Fragment owner;

    public NoOpClickLambda(RegistrationStep4Fragment fragment) {
        super(1);
        owner = fragment;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Throws NullPointerException when the function was constructed with a null fragment;
        // owner is read nowhere else.
        Objects.requireNonNull(owner);
        return Unit.INSTANCE;
    }
}
