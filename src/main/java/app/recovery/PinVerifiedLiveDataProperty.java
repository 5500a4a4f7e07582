package app.recovery;

import androidx.annotation.Nullable;

import app.collections.q_2;

/**
 * Property reference whose get reads pinVerifiedLiveData from the receiver; the receiver must be a
 * PinVerificationViewModel.
 */
public final class PinVerifiedLiveDataProperty extends q_2 {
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
        return ((PinVerificationViewModel) receiver).pinVerifiedLiveData;
    }
}
