package app.auth.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.authentication.model.RegistrationData;
import it.nornevel.move.core.authentication.model.UserResidentialAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registration: the residential address the user confirmed and the consents, as they are sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationViewModelTest {

    @Test
    public void addressCarriesTheInteriorOnlyWhenGivenAndConsentIsStampedInUtc() {
        RegistrationViewModel viewModel = new RegistrationViewModel(ApplicationProvider.getApplicationContext());

        UserResidentialAddress withInterior = viewModel.toUserAddress(
                new NormalizedResidentialAddress("Via Roma", "10", " 3 ", "Bologna", "BO", "40121", "Italia", null, null));
        assertEquals("Via Roma 10/3", withInterior.getIndirizzo());
        assertEquals("BO", withInterior.getProvincia());
        UserResidentialAddress without = viewModel.toUserAddress(
                new NormalizedResidentialAddress("Via Roma", "10", "", "Bologna", "BO", "40121", "Italia", null, null));
        assertEquals("Via Roma 10", without.getIndirizzo());

        // no registration data yet: the consent is dropped, nothing throws
        viewModel.setPrivacyConsent("CONSENSO_04");
        viewModel.registrationData = new RegistrationData();
        viewModel.setPrivacyConsent("CONSENSO_04");
        String stamp = viewModel.registrationData.getConsensiUnipolTech().getDataCreazione();
        assertTrue(stamp, stamp.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z"));
        assertEquals("CONSENSO_04", viewModel.registrationData.getConsensiUnipolTech().getLivelloPrivacy());
    }
}
