package app.recovery;

import androidx.annotation.Nullable;

import app.collections.q_2;

/**
 * Property reference whose get reads fetchedMainData from the receiver; the receiver must be a
 * CredentialRecoveryDataViewModel.
 */
public final class FetchedMainDataProperty extends q_2 {
    public FetchedMainDataProperty(Object obj) {
        super(obj,
                CredentialRecoveryDataViewModel.class,
                "_fetchedMainData",
                "get_fetchedMainData()Landroidx/lifecycle/MutableLiveData;",
                0);
    }

    @Override
    @Nullable
    public Object get() {
        return ((CredentialRecoveryDataViewModel) receiver).fetchedMainData;
    }
}
