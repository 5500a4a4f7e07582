package torledor.offers;

import app.collections.PropertyReference;

/**
 * Property reference whose get() returns the profileLiveData of the receiver. The receiver must be
 * a StickyListViewModel, or the cast fails.
 */
public final class ProfileLiveDataProperty extends PropertyReference {
    @Override
    public Object get() {
        return ((StickyListViewModel) receiver).profileLiveData;
    }

    public ProfileLiveDataProperty(Object owner) {
        super(owner, StickyListViewModel.class, "_profileLiveData", "get_profileLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
