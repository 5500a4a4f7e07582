package app.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The PG account's PIN (WaitPgFragment's continue) against a local server. */
@RunWith(RobolectricTestRunner.class)
public class PinVerificationViewModelTest {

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

    @Test
    public void anAcceptedPinIsVerifiedARefusedOneIsTheError() {
        Application app = ApplicationProvider.getApplicationContext();

        LocalApiServer.answer(200, "{}");
        PinVerificationViewModel accepted = new PinVerificationViewModel(app);
        accepted.verirfyPin("123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(accepted.pinVerifiedError.getValue()), Boolean.TRUE, accepted.pinVerifiedLiveData.getValue());
        assertNull(accepted.pinVerifiedError.getValue());

        LocalApiServer.answer(400, "{\"errorCode\":400001,\"message\":\"PIN errato\"}");
        PinVerificationViewModel refused = new PinVerificationViewModel(app);
        refused.verirfyPin("000000");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(refused.pinVerifiedLiveData.getValue());
        assertNotNull(refused.pinVerifiedError.getValue());
    }
}
