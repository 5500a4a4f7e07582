package app.parking3;

import app.collections.Lambda;
import androidx.lifecycle.MutableLiveData;
import app.functions.Function0;

/**
 * Supplies an empty live data the first time parking details are read.
 */
public final class ParkingDetailsFactory extends Lambda implements Function0 {
    public static final ParkingDetailsFactory instance = new ParkingDetailsFactory();

    public ParkingDetailsFactory() {
        super(0);
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        return new MutableLiveData();
    }
}
