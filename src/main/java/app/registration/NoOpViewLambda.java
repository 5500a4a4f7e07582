package app.registration;

import android.view.View;

import functions.Function1;
import app.collections.Lambda;
import runtime.Intrinsics;
import stdlib.Unit;

import java.util.Objects;

public final class NoOpViewLambda extends Lambda implements Function1 {
    public final RegistrationStep3Fragment this_with;

    public NoOpViewLambda(RegistrationStep3Fragment registrationStep3Fragment) {
        super(1);
        this.this_with = registrationStep3Fragment;
    }

    @Override // functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Objects.requireNonNull(this.this_with);
        return Unit.INSTANCE;
    }
}
