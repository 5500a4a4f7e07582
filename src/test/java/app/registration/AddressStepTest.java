package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import app.auth.viewmodel.RegistrationViewModel;

import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.authentication.model.RegistrationData;
import it.nornevel.move.core.authentication.model.UserResidentialAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Registration, residential address step: the selected address becomes the registration's
 * residence, and the step reads its house and inner numbers back from it. (The form's view model
 * makes a Places client, which Places 6 can't make on Java 17, so the form itself isn't run here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressStepTest {

    @Test
    public void selectedAddressIsSavedAndItsNumbersReadBack() {
        RegistrationViewModel registration = new RegistrationViewModel(ApplicationProvider.getApplicationContext());
        MutableLiveData<NormalizedResidentialAddress> selected = new MutableLiveData<>();

        // nothing selected, or no registration yet: nothing is saved
        registration.updateModule(selected);
        registration.registrationData = new RegistrationData();
        registration.updateModule(selected);
        assertNull(registration.registrationData.getIndirizzo());

        selected.setValue(new NormalizedResidentialAddress("Via dei Mille", "10B", "3", "Bologna", "BO", "40121", "Italia", null, null));
        registration.updateModule(selected);
        UserResidentialAddress home = registration.registrationData.getIndirizzo();
        assertEquals("Via dei Mille 10B/3", home.getIndirizzo());
        assertEquals("10B", AddressFormFieldsKt.getCivico(home));
        assertEquals("3", AddressFormFieldsKt.getCivico_int(home));

        selected.setValue(new NormalizedResidentialAddress("Via Roma", "7", null, "Bologna", "BO", "40121", "Italia", null, null));
        registration.updateModule(selected);
        assertEquals("7", AddressFormFieldsKt.getCivico(registration.registrationData.getIndirizzo()));
    }
}
