/*
 * A Kotlin property reference bound to a ParkingAccessViewModel. get() reads its lazy
 * access-confirmed holder and creates the MutableLiveData on the first call; a receiver of another
 * type fails the cast.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingAccessConfirmedEventGetter extends PropertyReference0Impl {
    public ParkingAccessConfirmedEventGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_parkingAccessConfirmedEvent", "get_parkingAccessConfirmedEvent()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).parkingAccessConfirmedEvent.getValue();
    }
}
