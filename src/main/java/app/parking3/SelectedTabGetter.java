/*
 * A property reference bound to a SelectedTabViewModel. get() goes through getSelectedTab, so it
 * reads the same lazy holder and creates it if needed.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class SelectedTabGetter extends PropertyReference0Impl {
    public SelectedTabGetter(Object obj) {
        super(obj, SelectedTabViewModel.class, "_selectedTabliveData", "get_selectedTabliveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((SelectedTabViewModel) this.receiver).getSelectedTab();
    }
}
