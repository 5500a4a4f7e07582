package app.recovery;

import androidx.annotation.Nullable;

import app.collections.q_2;

/**
 * Property reference whose get reads pinVerifiedError from the receiver; the receiver must be a
 * PinVerificationViewModel.
 */
public final class PinVerifiedErrorProperty extends q_2 {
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
        return ((PinVerificationViewModel) receiver).pinVerifiedError;
    }
}
