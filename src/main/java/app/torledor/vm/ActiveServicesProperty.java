package app.torledor.vm;

import references.BoundPropertyReference;

/**
 * Bound property reference that exposes PostSaleViewModel.activeServices.
 */
public final class ActiveServicesProperty extends BoundPropertyReference {
    public ActiveServicesProperty(Object obj) {
        super(obj, PostSaleViewModel.class, "_activeServices", "get_activeServices()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        // Returns the field of the bound receiver directly.
        return ((PostSaleViewModel) receiver).activeServices;
    }
}
