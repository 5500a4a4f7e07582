/*
 * Keeps the first recovery step's form state in LiveData and derives a validity flag from it
 * through Step1ValidityMapper.
 */
package app.recovery;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

public final class CredentialRecoveryStep1ViewModel extends AndroidViewModel {

    public final MutableLiveData<CredentialRecoveryStep1Data> step1Data;
    public final LiveData<Boolean> isValid;

    public CredentialRecoveryStep1ViewModel(Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");

        // Starts with a non-null value (null strings, personaFisica true), so setPersonaFisica has
        // a source to copy from.
        step1Data = new MutableLiveData<>(new CredentialRecoveryStep1Data(null, null, false, 7));

        // distinctUntilChanged passes on changes only, so observers are not notified when an edit
        // leaves validity the same.
        isValid = Transformations.distinctUntilChanged(
                Transformations.map(step1Data, new Step1ValidityMapper<>())
        );
    }

    public final void setPersonaFisica(boolean personaFisica) {
        // Mask 3 keeps the current strings and takes the new flag. setValue must be called on the
        // main thread.
        step1Data.setValue(
                CredentialRecoveryStep1Data.copy(step1Data.getValue(), null, null, personaFisica, 3)
        );
    }
}
