package app.registration;

import android.view.View;

import functions.Function1;
import app.collections.Lambda;
import runtime.Intrinsics;
import stdlib.Unit;

import java.util.Objects;

public final class ViewLambda extends Lambda implements Function1 {
    public final ConsentsStepFragment this_with;

    public ViewLambda(ConsentsStepFragment consentsStepFragment) {
        super(1);
        this.this_with = consentsStepFragment;
    }

    @Override // functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Objects.requireNonNull(this.this_with);
        return Unit.INSTANCE;
    }
}
