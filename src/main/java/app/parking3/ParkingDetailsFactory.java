/*
 * Builds a new empty MutableLiveData on each call. ParkingAccessViewModel's lazy parkingDetails
 * field uses it, so that holder appears on first read.
 */
package app.parking3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class ParkingDetailsFactory extends Lambda implements Function0 {
    public static final ParkingDetailsFactory instance = new ParkingDetailsFactory();

    public ParkingDetailsFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData();
    }
}
