/*
 * Kotlin property reference bound to one ParkingMapViewModel; its get returns that model's
 * currentLocation live data, the pair LocationConsumer posts.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class CurrentLocationAccessor extends PropertyReference0Impl {
    public CurrentLocationAccessor(Object obj) {
        super(obj, ParkingMapViewModel.class, "_currentLocation", "get_currentLocation()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((ParkingMapViewModel) this.receiver).currentLocation;
    }
}
