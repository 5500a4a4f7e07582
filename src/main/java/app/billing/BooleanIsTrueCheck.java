/*
 * Wraps a nullable Boolean as a no-argument Kotlin function that returns true only when the value
 * equals Boolean.TRUE, so null gives false.
 */
package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanIsTrueCheck extends Lambda implements Function0 {
    public final Boolean flag;

    @Override
    public Object invoke() {
        return Intrinsics.areEqual(flag, Boolean.TRUE);
    }

    public BooleanIsTrueCheck(Boolean flag){
        super(0);
        this.flag = flag;
    }
}
