package app.parking3;

import app.collections.PropertyReference;

/**
 * Property reference that resolves the selected tab through the view model's public getter.
 */
public final class SelectedTabGetter extends PropertyReference {
    public SelectedTabGetter(Object obj) {
        super(obj, SelectedTabViewModel.class, "_selectedTabliveData", "get_selectedTabliveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // app.collections.PropertyReference
    public Object get() {
        return ((SelectedTabViewModel) this.receiver).getSelectedTab();
    }
}
