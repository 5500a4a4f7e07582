/*
 * Bound property reference over a LoginViewModel whose get returns its wrongCredentialsError
 * LiveData, the one-shot wrong-credentials channel; the constructor strings are reflection
 * metadata only.
 */
package app.dialog;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class WrongCredentialsErrorProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((LoginViewModel) this.receiver).wrongCredentialsError;
    }

    public WrongCredentialsErrorProperty(Object receiver) {
        super(receiver, LoginViewModel.class, "_wrongCredentialsError", "get_wrongCredentialsError()Landroidx/lifecycle/MutableLiveData;",
                0);
    }
}
