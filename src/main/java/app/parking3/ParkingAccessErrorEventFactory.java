/*
 * Builds a new empty MutableLiveData on each call. It is handed to LazyKt.lazy, so
 * ParkingAccessViewModel creates its access-error holder only when it is first read.
 */
package app.parking3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class ParkingAccessErrorEventFactory extends Lambda implements Function0 {
    public static final ParkingAccessErrorEventFactory instance = new ParkingAccessErrorEventFactory();

    public ParkingAccessErrorEventFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData();
    }
}
