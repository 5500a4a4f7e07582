package privacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import kotlin.Pair;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The terms check of the privacy screens: accepted terms older than the server's minimum force an update. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void keyStore() {
        AndroidKeyStoreProvider.install();
    }

    private static Pair<Boolean, Integer> termsStatus(int accepted, int minimum) throws InterruptedException {
        LocalApiServer.answer(200, "{\"versioneTerminiCondizioni\":" + accepted + ",\"versioneMinimaTerminiCondizioni\":" + minimum + "}");
        Application app = ApplicationProvider.getApplicationContext();
        PrivacyViewModel viewModel = new PrivacyViewModel(app);
        LiveData<Pair<Boolean, Integer>> status = viewModel.checkTermsVersion(null);
        status.observeForever(value -> { });
        // the call runs on the app's I/O scheduler; its answer is posted to the main thread
        long deadline = System.currentTimeMillis() + 20_000;
        while (viewModel.termsStatus.getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.termsStatus.getValue();
    }

    @Test
    public void olderTermsThanTheMinimumAskForTheNewOnes() throws Exception {
        assertEquals(new Pair<>(true, 3), termsStatus(2, 3));
        assertEquals(new Pair<>(false, 3), termsStatus(3, 3));
    }
}
