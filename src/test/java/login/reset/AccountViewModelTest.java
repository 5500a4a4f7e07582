package login.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import y2.RetrofitException;
import app.resource.ResourceManager;
import kotlin.Pair;
import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A profile change request's failure: which errors become the screen's dialog, which go to its own handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountViewModelTest {

    static final class Screen implements ResourceManager {
        final List<Throwable> errors = new ArrayList<>();
        @Override public void showLoading(boolean allFragments) { }
        @Override public void hideLoading(boolean allFragments) { }
        @Override public void showError(Throwable throwable) { errors.add(throwable); }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static Pair<?, ?> fail(AccountViewModel viewModel, Screen screen, boolean email, Throwable error) {
        LiveData<Unit> result = viewModel.executeRequest(Completable.error(error), screen, email);
        result.observeForever(unit -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.errorEvent.getValue() == null ? null : viewModel.errorEvent.getValue().getContentIfNotHandled();
    }

    /** What the login client delivers: the server's code in its error response. */
    private static RetrofitException failure(String message, int code) {
        return new RetrofitException(message, null, null, 2, null, null, code, "", "");
    }

    @Test
    public void otpLimitAndTakenEmailShowTheirMessageOtherErrorsGoToTheScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        AccountViewModel viewModel = new AccountViewModel(app);
        Screen screen = new Screen();

        assertEquals("Superato il numero massimo di 3 OTP giornalieri disponibili per email",
                fail(viewModel, screen, true, failure("limite", 400110)).getSecond());
        assertEquals("Superato il numero massimo di 3 OTP giornalieri disponibili per telefono",
                fail(viewModel, screen, false, failure("limite", 400110)).getSecond());
        assertEquals("Email già presente", fail(viewModel, screen, true, failure("presente", 400100)).getSecond());
        // a taken e-mail means nothing on the phone change: the screen handles it
        RetrofitException phoneTaken = failure("presente", 400100);
        assertNull(fail(viewModel, screen, false, phoneTaken));
        assertSame(phoneTaken, screen.errors.get(0));
    }
}
