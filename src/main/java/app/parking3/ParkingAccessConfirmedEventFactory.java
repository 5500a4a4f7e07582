/*
 * Builds a new empty MutableLiveData on each call. ParkingAccessViewModel passes the shared
 * instance to LazyKt.lazy, so its access-confirmed holder is created only on first read.
 */
package app.parking3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class ParkingAccessConfirmedEventFactory extends Lambda implements Function0 {
    public static final ParkingAccessConfirmedEventFactory instance = new ParkingAccessConfirmedEventFactory();

    public ParkingAccessConfirmedEventFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData();
    }
}
