/*
 * Kotlin Function0 that returns, on every invoke, the boolean passed to its constructor as a boxed
 * Boolean.
 */
package app.parking.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ConstantBooleanSupplier extends Lambda implements Function0 {
    public final boolean value;

    public ConstantBooleanSupplier(boolean z) {
        super(0);
        this.value = z;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
