package app.parking3;

import app.collections.Lambda;
import androidx.lifecycle.MutableLiveData;
import app.functions.Function0;

/**
 * Supplies an empty live data the first time the user parking status is read.
 */
public final class UserParkingStatusFactory extends Lambda implements Function0 {
    public static final UserParkingStatusFactory instance = new UserParkingStatusFactory();

    public UserParkingStatusFactory() {
        super(0);
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        return new MutableLiveData();
    }
}
