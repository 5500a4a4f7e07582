/*
 * Kotlin property reference to MovimentFilterViewModel.selectedTab; get reads that field from the
 * receiver given to the constructor.
 */
package torledor.offers;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class SelectedTabProperty extends PropertyReference0Impl {
    public SelectedTabProperty(Object obj) {
        super(obj, MovimentFilterViewModel.class, "_selectedTab", "get_selectedTab()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((MovimentFilterViewModel) this.receiver).selectedTab;
    }
}
