/*
 * Keeps the registration form data and a RegistrationModule built with fixed values in one
 * ViewModel. Steps that share this ViewModel read and write the same objects.
 */
package app.auth.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import it.nornevel.move.core.authentication.model.RegistrationBusinessData;
import it.nornevel.move.core.authentication.model.RegistrationModule;

public final class RegistrationDataViewModel extends AndroidViewModel {
    public RegistrationBusinessData registrationData = new RegistrationBusinessData();
    public RegistrationModule module = new RegistrationModule("cliente", "non registrato app hub");

    public RegistrationDataViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /** The company data under the name the business steps read it by. */
    public RegistrationBusinessData getBusinessData() {
        // Returns the held object itself rather than a copy, so a caller's edits change
        // registrationData directly.
        return registrationData;
    }
}
