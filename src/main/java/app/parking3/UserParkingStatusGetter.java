/*
 * A property reference bound to a ParkingAccessViewModel. get() returns its lazy
 * user-parking-status holder, the one combineWithUserViability observes, and creates it on the
 * first call.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class UserParkingStatusGetter extends PropertyReference0Impl {
    public UserParkingStatusGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_userParkingStatusLiveData", "get_userParkingStatusLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).userParkingStatusLiveData.getValue();
    }
}
