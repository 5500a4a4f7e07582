package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.core2.Result;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * LoginViewModel.login against a local server (the it.nornevel.move.baseUrl setting points the
 * app at it): the login answers the screens tell apart.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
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

    private LoginViewModel login(int code, String answer) {
        LocalApiServer.answer(code, answer);
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        viewModel.login("user@example.it", "secret", false, null);
        return viewModel;
    }

    @Test
    public void wrongCredentialsAreAnEventNotAnError() {
        LoginViewModel viewModel = login(403, "{\"errorCode\":403001,\"message\":\"Credenziali errate\"}");
        assertEquals(Boolean.TRUE, viewModel.wrongCredentialsError.getValue().getContentIfNotHandled());
        assertTrue(viewModel.loginSuccess.getValue() instanceof Result.Loading);
    }

    @Test
    public void aTemporaryPasswordIsReported() {
        LoginViewModel viewModel = login(403, "{\"errorCode\":403002}");
        assertTrue(viewModel.tempPasswordError.getValue() instanceof Result.Success);
        assertEquals(null, viewModel.wrongCredentialsError.getValue());
    }

    @Test
    public void anyOtherFailureReachesTheLoginObserverWithTheServerMessage() {
        LoginViewModel viewModel = login(500, "{\"message\":\"Servizio non disponibile\"}");
        Result<?> result = viewModel.loginSuccess.getValue();
        assertTrue(result instanceof Result.Error);
        assertEquals(500, ((Result.Error<?>) result).error.errorCode);
        assertEquals("Servizio non disponibile", ((Result.Error<?>) result).error.errorBody.errorMessage);
    }
}
