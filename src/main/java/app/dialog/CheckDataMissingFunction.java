/*
 * Wraps AuthEvent.checkIsDataMissing as a one-argument Kotlin function bound to one AuthEvent, so
 * it can be passed wherever a Function1 from Context is expected.
 */
package app.dialog;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.auth.AuthEvent;

public final class CheckDataMissingFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object obj) {
        Context p0 = (Context) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Calls the method on the AuthEvent given to the constructor and returns the Single that
        // call produces.
        return ((AuthEvent) this.receiver).checkIsDataMissing(p0);
    }

    public CheckDataMissingFunction(AuthEvent returnType) {
        super(1, returnType, AuthEvent.class, "checkIsDataMissing", "checkIsDataMissing(Landroid/content/Context;)Lio/reactivex/Single;", 0);
    }
}
