package torledor.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.resource.ResourceManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyIbanStatus;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The after-sale IBAN change's OTP check against a local server: on its own it opens the valid-OTP
 * step; in the contacts mode a verified OTP goes on to save the contacts, and only then the IBAN is validated.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyIbanViewModelTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private ModifyIbanViewModel verify(int mode, int code, String answer) throws InterruptedException {
        LocalApiServer.answer(code, answer);
        ModifyIbanViewModel viewModel = new ModifyIbanViewModel(RuntimeEnvironment.getApplication());
        viewModel.mode = mode;
        TelepedaggiPVVerifyOtpModel otp = new TelepedaggiPVVerifyOtpModel();
        otp.setPhoneNumber("3331234567");
        otp.setOtp("123456");
        CountDownLatch done = new CountDownLatch(1);
        ResourceManager loader = new ResourceManager() {
            @Override public void showLoading(boolean allFragments) { }
            @Override public void hideLoading(boolean allFragments) { done.countDown(); }
            @Override public void showError(Throwable throwable) { }
        };
        viewModel.verifyOtp(otp, "IBAN", loader, null, new TelepedaggiPVContattiModel());
        // the answer reaches the main thread, which hides the loader and posts the step; the request's scheduler
        // may be one that an earlier test made, so the main thread is run until the loader is hidden
        long end = System.currentTimeMillis() + 20000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, done.getCount());
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel;
    }

    @Test
    public void aVerifiedOtpOpensTheValidStep() throws Exception {
        ModifyIbanViewModel viewModel = verify(0, 200, "{\"messaggio\":\"OTP OK\"}");
        assertEquals(TorledorModifyIbanStatus.STEP_OTP_VALID, viewModel.stepLiveData.getValue().content);
        assertEquals("OTP OK", viewModel.verifyOtpLiveData.getValue().getMessage());
    }

    @Test
    public void inTheContactsModeTheVerifiedOtpSavesTheContactsBeforeTheIbanIsValidated() throws Exception {
        ModifyIbanViewModel viewModel = verify(1, 200, "{\"messaggio\":\"OTP OK\"}");
        assertEquals(TorledorModifyIbanStatus.STEP_IBAN_VALIDATED, viewModel.stepLiveData.getValue().content);
    }

    @Test
    public void aRefusedOtpLeavesTheStepAsItWas() throws Exception {
        ModifyIbanViewModel viewModel = verify(1, 500, "{\"message\":\"OTP errato\"}");
        assertEquals(TorledorModifyIbanStatus.STEP_SMS, viewModel.stepLiveData.getValue().content);
        assertNull(viewModel.verifyOtpLiveData.getValue());
    }
}
