package beltano.viewmodel;

import app.collections.PropertyReference;

/**
 * Property reference whose get() returns loginResult, the LiveData published by
 * BeltanoViewModel.
 */
public final /* synthetic */ class LoggedResponseProperty extends PropertyReference {
    public LoggedResponseProperty(Object obj) {
        super(obj, BeltanoViewModel.class, "_userLoggedResponse", "get_userLoggedResponse()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // app.collections.PropertyReference
    public Object get() {
        // Returns the live instance, so callers observe the same object that ResultObserver posts
        // to.
        return ((BeltanoViewModel) this.receiver).loginResult;
    }
}
