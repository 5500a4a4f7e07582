/*
 * Wraps a nullable Boolean as a no-argument Kotlin function that reports true only when the
 * wrapped value equals true.
 */
package app.assistance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanValueSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public final Boolean value;

    public BooleanValueSupplier(final Boolean bool) {
        super(0);
        this.value = bool;
    }

    @Override
    public Boolean invoke() {
        // areEqual accepts null, so a null value gives false instead of throwing.
        return Intrinsics.areEqual(value, Boolean.valueOf(true));
    }
}
