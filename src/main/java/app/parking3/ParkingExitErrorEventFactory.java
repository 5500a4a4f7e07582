/*
 * Builds a new empty MutableLiveData on each call. ParkingAccessViewModel passes the shared
 * instance to LazyKt.lazy, so its exit-error holder exists only after first read.
 */
package app.parking3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class ParkingExitErrorEventFactory extends Lambda implements Function0 {
    public static final ParkingExitErrorEventFactory instance = new ParkingExitErrorEventFactory();

    public ParkingExitErrorEventFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData();
    }
}
