/*
 * Bound property reference that returns the tempPasswordError LiveData of the LoginViewModel it
 * was created with; the strings passed to super are only its reflection name and signature.
 */
package app.dialog;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class TempPasswordErrorProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((LoginViewModel) this.receiver).tempPasswordError;
    }

    public TempPasswordErrorProperty(Object receiver) {
        super(receiver, LoginViewModel.class, "_tempPasswordError", "get_tempPasswordError()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
