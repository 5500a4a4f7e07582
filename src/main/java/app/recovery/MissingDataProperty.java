/*
 * Kotlin property reference to CredentialRecoveryDataViewModel.missingDataLiveData, bound to the
 * object given to the constructor.
 */
package app.recovery;

import kotlin.jvm.internal.PropertyReference0Impl;
import androidx.annotation.Nullable;


public final class MissingDataProperty extends PropertyReference0Impl {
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
        // A receiver that is not a CredentialRecoveryDataViewModel fails this cast.
        return ((CredentialRecoveryDataViewModel) receiver).missingDataLiveData;
    }
}
