/*
 * Kotlin property reference to PinVerificationViewModel.pinVerifiedError, bound to the object
 * given to the constructor.
 */
package app.recovery;

import kotlin.jvm.internal.PropertyReference0Impl;
import androidx.annotation.Nullable;


public final class PinVerifiedErrorProperty extends PropertyReference0Impl {
    public PinVerifiedErrorProperty(Object obj) {
        super(obj,
                PinVerificationViewModel.class,
                "_pinVerifiedError",
                "get_pinVerifiedError()Landroidx/lifecycle/MutableLiveData;",
                0);
    }

    @Override
    @Nullable
    public Object get() {
        // A receiver that is not a PinVerificationViewModel fails this cast.
        return ((PinVerificationViewModel) receiver).pinVerifiedError;
    }
}
