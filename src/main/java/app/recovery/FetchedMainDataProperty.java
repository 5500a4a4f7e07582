/*
 * Kotlin property reference to CredentialRecoveryDataViewModel.fetchedMainData, bound to the
 * object given to the constructor.
 */
package app.recovery;

import kotlin.jvm.internal.PropertyReference0Impl;
import androidx.annotation.Nullable;


public final class FetchedMainDataProperty extends PropertyReference0Impl {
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
        // A receiver that is not a CredentialRecoveryDataViewModel fails this cast.
        return ((CredentialRecoveryDataViewModel) receiver).fetchedMainData;
    }
}
