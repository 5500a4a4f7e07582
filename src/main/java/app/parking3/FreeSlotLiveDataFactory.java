/*
 * A no-argument Kotlin function that returns a new, empty MutableLiveData on every invoke. The
 * shared INSTANCE is the lazy initializer for the timer view model's free-slot data.
 */
package app.parking3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class FreeSlotLiveDataFactory extends Lambda implements Function0 {
    public static final FreeSlotLiveDataFactory INSTANCE = new FreeSlotLiveDataFactory();

    public FreeSlotLiveDataFactory() {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
