/*
 * Typed one-argument callback for ConsentsStepFragment that has no effect. It only throws when the
 * view or the captured fragment is null, and otherwise returns Unit.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;


import java.util.Objects;

public final class ViewLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final ConsentsStepFragment this_with;

    public ViewLambda(ConsentsStepFragment consentsStepFragment) {
        super(1);
        this.this_with = consentsStepFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Objects.requireNonNull(this.this_with);
        return Unit.INSTANCE;
    }
}
