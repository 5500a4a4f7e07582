/*
 * Builds a new empty MutableLiveData on each call. ParkingAccessViewModel uses it lazily for the
 * user's parking status, which stays unset until a value is posted.
 */
package app.parking3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class UserParkingStatusFactory extends Lambda implements Function0 {
    public static final UserParkingStatusFactory instance = new UserParkingStatusFactory();

    public UserParkingStatusFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData();
    }
}
