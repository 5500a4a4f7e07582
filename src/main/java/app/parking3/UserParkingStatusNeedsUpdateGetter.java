/*
 * A property reference bound to a ParkingAccessViewModel. get() goes through
 * getUserParkingStatusNeedsUpdateLiveData, so it shares that method's lazy holder and its starting
 * SingleEvent(true).
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class UserParkingStatusNeedsUpdateGetter extends PropertyReference0Impl {
    public UserParkingStatusNeedsUpdateGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_userParkingStatusNeedsUpdateLiveData", "get_userParkingStatusNeedsUpdateLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).getUserParkingStatusNeedsUpdateLiveData();
    }
}
