/*
 * Bound Kotlin property reference whose get reads the loginSuccess LiveData of a LoginViewModel;
 * the name and signature strings only describe it for reflection.
 */
package app.dialog;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class LoginSuccessProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((LoginViewModel) this.receiver).loginSuccess;
    }

    public LoginSuccessProperty(Object receiver) {
        super(receiver, LoginViewModel.class, "_loginSucess", "get_loginSucess()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
