/*
 * Kotlin no-argument function that returns the boolean captured at construction, boxed, on every
 * call.
 */
package app.parking.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanValueFunction extends Lambda implements Function0 {

    public final boolean label2;

    public BooleanValueFunction (boolean value) {
        super(0);
        label2 = value;
    }

    @Override
    public final Object invoke() {
        return label2;
    }

}
