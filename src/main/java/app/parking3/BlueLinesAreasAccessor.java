/*
 * Kotlin property reference bound to one ParkingMapViewModel; its get returns that model's
 * blueLinesAreas live data, which getBlueLinesAreas reads through it.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class BlueLinesAreasAccessor extends PropertyReference0Impl {
    public BlueLinesAreasAccessor(Object obj) {
        super(obj, ParkingMapViewModel.class, "_blueLinesAreas", "get_blueLinesAreas()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((ParkingMapViewModel) this.receiver).blueLinesAreas;
    }
}
