/*
 * Builds a MutableLiveData that already holds SingleEvent(true). ParkingAccessViewModel uses it
 * lazily, so the needs-update flag reads as a pending update before anything posts to it.
 */
package app.parking3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;
import app.core2.SingleEvent;

public final class UserParkingStatusNeedsUpdateFactory extends Lambda implements Function0 {
    public static final UserParkingStatusNeedsUpdateFactory instance = new UserParkingStatusNeedsUpdateFactory();

    public UserParkingStatusNeedsUpdateFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData(new SingleEvent(true));
    }
}
