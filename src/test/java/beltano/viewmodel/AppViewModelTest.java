package beltano.viewmodel;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.config.FeatureFlags;
import app.core2.AndroidKeyStoreProvider;
import it.nornevel.move.core.payments.model.PayTipperParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment page (PayTipper): its address, secret and merchant id come from the remote configuration. */
@RunWith(RobolectricTestRunner.class)
public class AppViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Test
    public void thePaymentPageSettingsAreReadFromTheRemoteConfiguration() {
        AndroidKeyStoreProvider.install();
        FeatureFlags.config = null;
        LocalApiServer.answer(200, "{\"PAYTIPPER_URL\":\"https://pay.example/form\",\"PAYTIPPER_SECRET\":\"s3cr3t\",\"PAYTIPPER_ID\":\"42\"}");
        AppViewModel viewModel = new AppViewModel((Application) ApplicationProvider.getApplicationContext());

        List<PayTipperParams> seen = new ArrayList<>();
        viewModel.getPayTipperConfig(null).observeForever(event -> seen.add(event.getContentIfNotHandled()));
        until(() -> !seen.isEmpty());

        assertEquals(new PayTipperParams("https://pay.example/form", "s3cr3t", "42"), seen.get(0));
    }
}
