package app.auth.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** Registration step 2: the password rules, and "next" moving on to step 3 after the e-mail search. */
@RunWith(RobolectricTestRunner.class)
public class PasswordStepTest {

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
    public void nextMovesOnWhateverTheSearchAnswers() throws Exception {
        PasswordViewModel viewModel = new PasswordViewModel(ApplicationProvider.getApplicationContext());
        assertTrue(viewModel.isValidPassword("Abcdefg1") && viewModel.isPasswordMatching("Abcdefg1", "Abcdefg1"));
        assertFalse(viewModel.isPasswordMatching("Abcdefg1", "abcdefg1"));

        LocalApiServer.answer(404, "{\"message\":\"Utente non trovato\"}");
        viewModel.navigateToStep3("Mario@Example.it");
        long end = System.currentTimeMillis() + 20_000;
        while (viewModel.registrationResult.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Boolean.TRUE, viewModel.registrationResult.getValue().getContentIfNotHandled());
    }
}
