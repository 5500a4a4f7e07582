package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.LocalApiServer;
import app.analytics.AnalyticsTracker;
import app.binding.ViewBindingPromiscuo;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shared-use mandate dialog: the profile's account holders fill the holder spinner, and
 * confirm is enabled only once a holder is chosen and the IBAN is valid.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepedaggiPromiscuoFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void theHoldersFillTheSpinnerAndAValidIbanEnablesConfirm() throws Exception {
        AnalyticsTracker.getInstance();
        LocalApiServer.answer(200, "{\"datiClienteBusiness\":{\"referenti\":["
                + "{\"nome\":\"Mario\",\"cognome\":\"Rossi\"},{\"nome\":\"Anna\",\"cognome\":\"Bianchi\"}]}}");
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiPromiscuoFragment fragment = new TelepedaggiPromiscuoFragment();
        fragment.show(activity.getSupportFragmentManager(), "TelepedaggiPromiscuoFragment");
        activity.getSupportFragmentManager().executePendingTransactions();
        ViewBindingPromiscuo binding = (ViewBindingPromiscuo) fragment.binding;
        until(() -> binding.referentiSpinner.getAdapter() != null && binding.referentiSpinner.getAdapter().getCount() == 2);
        assertEquals("Mario Rossi", binding.referentiSpinner.getAdapter().getItem(0).toString());

        binding.telepedaggiAttivazionePromiscuoStep1Iban.setText("IT12");
        ShadowLooper.idleMainLooper();
        assertFalse(binding.telepedaggiAttivazionePromiscuoStep1Conferma.isEnabled());

        binding.telepedaggiAttivazionePromiscuoStep1Iban.setText("IT60X0542811101000000123456");
        ShadowLooper.idleMainLooper();
        assertTrue(binding.telepedaggiAttivazionePromiscuoStep1Conferma.isEnabled());
    }
}
