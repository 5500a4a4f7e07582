/*
 * Kotlin property reference bound to a StickyListViewModel. Its get returns the instance's
 * stickyListLiveData, and the strings given to super name the property and its getter signature.
 */
package torledor.offers;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class StickyListDataProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((StickyListViewModel) receiver).stickyListLiveData;
    }

    public StickyListDataProperty(Object owner) {
        super(owner, StickyListViewModel.class, "_stickyListData", "get_stickyListData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
