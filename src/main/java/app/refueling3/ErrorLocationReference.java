/*
 * A Kotlin property reference bound to one PumpsViewModel; get reads that model's errorLocation
 * live data, the object the reference exposes.
 */
package app.refueling3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ErrorLocationReference extends PropertyReference0Impl {
    public ErrorLocationReference(Object obj) {
        super(obj, PumpsViewModel.class, "_onErrorLocation", "get_onErrorLocation()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public final Object get() {
        return ((PumpsViewModel) this.receiver).errorLocation;
    }
}
