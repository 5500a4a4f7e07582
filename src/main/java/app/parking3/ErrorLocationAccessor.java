/*
 * Kotlin property reference bound to one ParkingMapViewModel; its get returns that model's
 * errorLocation live data of Throwable values.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class ErrorLocationAccessor extends PropertyReference0Impl {
    public ErrorLocationAccessor(Object obj) {
        super(obj, ParkingMapViewModel.class, "_onErrorLocation", "get_onErrorLocation()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((ParkingMapViewModel) this.receiver).errorLocation;
    }
}
