/*
 * Bound property reference whose get goes through getMissingDataList, so reading it creates the
 * lazy LiveData if it does not exist yet; the strings are reflection metadata.
 */
package app.dialog;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class MissingDataListProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((LoginViewModel) this.receiver).getMissingDataList();
    }

    public MissingDataListProperty(Object receiver) {
        super(receiver, LoginViewModel.class, "_missingDataListLiveData",
                "get_missingDataListLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
