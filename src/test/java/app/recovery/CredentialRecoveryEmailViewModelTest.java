package app.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.resource.ResourceManager;
import it.nornevel.move.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Credential recovery by e-mail against a local server: the server's code picks the next step. */
@RunWith(RobolectricTestRunner.class)
public class CredentialRecoveryEmailViewModelTest {

    static final class Screen implements ResourceManager {
        final List<Throwable> errors = new ArrayList<>();
        @Override public void showLoading(boolean allFragments) { }
        @Override public void hideLoading(boolean allFragments) { }
        @Override public void showError(Throwable throwable) { errors.add(throwable); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static Throwable recover(CredentialRecoveryEmailViewModel viewModel, String code) {
        LocalApiServer.answer(200, "{\"codice\":\"" + code + "\"}");
        Screen screen = new Screen();
        viewModel.sendRecoveryEmail("mario.rossi@example.it", screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.errors.isEmpty() ? null : screen.errors.get(0);
    }

    @Test
    public void codeZeroAsksForTheMissingDataOthersExplainWhyNot() {
        Application app = ApplicationProvider.getApplicationContext();
        CredentialRecoveryEmailViewModel viewModel = new CredentialRecoveryEmailViewModel(app);
        viewModel.codiceFiscale = "RSSMRA80A01H501U";

        assertNull(recover(viewModel, "0"));
        assertEquals(Boolean.TRUE, viewModel.missingData.getValue().getContentIfNotHandled());

        Throwable several = recover(viewModel, "1");
        assertTrue(several instanceof CredentialRecoveryException);
        assertEquals(app.getString(R.string.credentials_recovery_error_multiple_users), several.getMessage());

        Throwable unknown = recover(viewModel, "2");
        assertEquals(app.getString(R.string.credentials_recovery_error_not_found), unknown.getMessage());
    }
}
