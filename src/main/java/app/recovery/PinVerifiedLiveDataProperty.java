/*
 * Kotlin property reference to PinVerificationViewModel.pinVerifiedLiveData, bound to the object
 * given to the constructor.
 */
package app.recovery;

import kotlin.jvm.internal.PropertyReference0Impl;
import androidx.annotation.Nullable;


public final class PinVerifiedLiveDataProperty extends PropertyReference0Impl {
    public PinVerifiedLiveDataProperty(Object obj) {
        super(obj,
                PinVerificationViewModel.class,
                "_pinVerifiedLiveData",
                "get_pinVerifiedLiveData()Landroidx/lifecycle/MutableLiveData;",
                0);
    }

    @Override
    @Nullable
    public Object get() {
        // A receiver that is not a PinVerificationViewModel fails this cast.
        return ((PinVerificationViewModel) receiver).pinVerifiedLiveData;
    }
}
