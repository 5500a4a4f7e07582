/*
 * Kotlin property reference to PasswordViewModel's _privacyListData: get casts the bound receiver
 * and returns that LiveData, so the receiver must be a PasswordViewModel.
 */
package app.auth.viewmodel;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class PrivacyListProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((PasswordViewModel) this.receiver)._privacyListData;
    }

    public PrivacyListProperty(Object receiver) {
        super(receiver, PasswordViewModel.class, "_privacyListData", "get_privacyListData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
