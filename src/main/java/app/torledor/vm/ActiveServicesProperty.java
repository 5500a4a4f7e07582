/*
 * Bound property reference that returns PostSaleViewModel.activeServices, the list that
 * ActiveServicesLoader.accept fills.
 */
package app.torledor.vm;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ActiveServicesProperty extends PropertyReference0Impl {
    public ActiveServicesProperty(Object obj) {
        super(obj, PostSaleViewModel.class, "_activeServices", "get_activeServices()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((PostSaleViewModel) receiver).activeServices;
    }
}
