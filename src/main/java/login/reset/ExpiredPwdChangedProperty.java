/*
 * A Kotlin property reference bound to an AccountViewModel receiver. Its get() returns that view
 * model's resetResult under the recorded name _onExpiredPwdChanged.
 */
package login.reset;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ExpiredPwdChangedProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((AccountViewModel) receiver).resetResult;
    }

    public ExpiredPwdChangedProperty(Object receiver) {
        super(receiver, AccountViewModel.class, "_onExpiredPwdChanged", "get_onExpiredPwdChanged()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
