package beltano.viewmodel;

import kotlin.jvm.internal.PropertyReference0Impl;


/**
 * Property reference whose get() returns loginResult, the LiveData published by
 * BeltanoViewModel.
 */
public final /* synthetic */ class LoggedResponseProperty extends PropertyReference0Impl {
    public LoggedResponseProperty(Object obj) {
        super(obj, BeltanoViewModel.class, "_userLoggedResponse", "get_userLoggedResponse()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        // Returns the live instance, so callers observe the same object that ResultObserver posts
        // to.
        return ((BeltanoViewModel) this.receiver).loginResult;
    }
}
