/*
 * Kotlin no-argument function that returns the inverse of the boolean captured at construction,
 * boxed, on each call.
 */
package app.parking.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NegatedBooleanSupplier extends Lambda implements Function0 {

    public final boolean label2;

    public NegatedBooleanSupplier (boolean supplier) {
        super(0);
        label2 = supplier;
    }

    @Override
    public final Object invoke() {
        return !label2;
    }

}
