/*
 * Kotlin property reference bound to a StickyListViewModel. Its get returns that view model's
 * profileLiveData, and the strings passed to super name the property and its getter signature.
 */
package torledor.offers;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ProfileLiveDataProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((StickyListViewModel) receiver).profileLiveData;
    }

    public ProfileLiveDataProperty(Object owner) {
        super(owner, StickyListViewModel.class, "_profileLiveData", "get_profileLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
