package app.auth.viewmodel;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.resource.ResourceManager;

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

/** Registration step 3: the code sent to the e-mail address, then checked, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class EmailOtpStepTest {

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

    @Test
    public void sentCodeIsCheckedAndARefusedOneLeavesTheStep() throws Exception {
        OtpViewModel2 viewModel = new OtpViewModel2(ApplicationProvider.getApplicationContext());
        Screen screen = new Screen();

        LocalApiServer.answer(200, "{\"durata\":2,\"numeroTentativi\":3}");
        viewModel.requestEmailOTP(screen, "mario@example.it", "3331234567");
        until(() -> viewModel.callStatus.getValue() != null);
        assertSame(Active.INSTANCE, viewModel.callStatus.getValue());
        assertEquals(Integer.valueOf(3), viewModel.isBlocked.getValue());

        // a refused code: the error goes to the screen and the step stays (result false)
        LocalApiServer.answer(400, "{\"message\":\"Codice errato\"}");
        viewModel.validateEmailOTP(screen, "123456");
        until(() -> viewModel.validOTPEvent.getValue() != null);
        assertEquals(Boolean.FALSE, viewModel.validOTPEvent.getValue().getContentIfNotHandled());
        assertSame(Completed.INSTANCE, viewModel.callStatus.getValue());
        assertEquals(1, screen.errors.size());

        Object refused = viewModel.validOTPEvent.getValue();
        LocalApiServer.answer(200, "{}");
        viewModel.validateEmailOTP(screen, "654321");
        until(() -> viewModel.validOTPEvent.getValue() != refused);
        assertSame(Pending.INSTANCE, viewModel.callStatus.getValue());
        assertEquals(Boolean.TRUE, viewModel.validOTPEvent.getValue().getContentIfNotHandled());
        assertEquals(1, screen.errors.size());
    }
}
