package app.recovery;

import androidx.annotation.Nullable;

import app.collections.q_2;

/**
 * Property reference whose get reads missingDataLiveData from the receiver; the receiver must be a
 * CredentialRecoveryDataViewModel.
 */
public final class MissingDataProperty extends q_2 {
    public MissingDataProperty(Object obj) {
        super(obj,
                CredentialRecoveryDataViewModel.class,
                "_missingData",
                "get_missingData()Landroidx/lifecycle/MutableLiveData;",
                0);
    }

    @Override
    @Nullable
    public Object get() {
        return ((CredentialRecoveryDataViewModel) receiver).missingDataLiveData;
    }
}
