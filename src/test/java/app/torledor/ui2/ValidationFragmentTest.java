package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.analytics.AnalyticsTracker;
import app.binding.DeviceValidationBinding;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Validating a device: the typed code goes to the server, and its answer decides the panel: a
 * message starting with "OK" shows the device as validated, any other keeps the entry step with the
 * error (its words), the attempts left and the report link, hidden until then.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
    }

    private static DeviceValidationBinding validate(String answer) {
        AnalyticsTracker.getInstance();
        LocalApiServer.answer(200, answer);
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiPVDeviceModel device = new TelepedaggiPVDeviceModel();
        device.setDeviceCode("OBU1");
        device.setNameDevice("Auto");
        device.setPlateOne("AB123CD");
        ValidationFragment fragment = ValidationFragment.Companion.create(device, "123456");
        fragment.show(activity.getSupportFragmentManager(), "ValidationFragment");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        DeviceValidationBinding binding = fragment.binding;
        assertTrue(binding.telepedaggipvValidationDeviceStep1ConfirmButton.isEnabled());
        assertFalse(binding.telepedaggipvValidationDeviceManualCodeErrorLayout.isShown() || binding.apriSegnalazioneTextView.isShown());
        binding.telepedaggipvValidationDeviceStep1ConfirmButton.performClick();
        return binding;
    }

    @Test
    public void anOkAnswerShowsTheDeviceValidated() throws Exception {
        DeviceValidationBinding binding = validate("{\"messaggio\":\"OK dispositivo validato\",\"numTentativiRimasti\":3}");
        until(() -> binding.telepedaggipvDeviceValidated.getRoot().getVisibility() == View.VISIBLE);
        assertFalse(binding.telepedaggipvValidationDeviceStep1.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anyOtherAnswerKeepsTheEntryStepWithTheAttemptsLeft() throws Exception {
        DeviceValidationBinding binding = validate("{\"messaggio\":\"KO codice errato\",\"numTentativiRimasti\":2}");
        until(() -> binding.telepedaggipvValidationTentativiRimasti.getText().length() > 0);
        assertEquals("Tentativi rimasti: 2", binding.telepedaggipvValidationTentativiRimasti.getText().toString());
        assertEquals("Il codice inserito non è valido", binding.telepedaggipvValidationDeviceManualCodeErrorTextView.getText().toString());
        assertTrue(binding.telepedaggipvValidationDeviceManualCodeErrorLayout.getVisibility() == View.VISIBLE);
        assertTrue(binding.telepedaggipvValidationDeviceStep1.getVisibility() == View.VISIBLE);
        assertFalse(binding.telepedaggipvDeviceValidated.getRoot().getVisibility() == View.VISIBLE);
    }
}
