package app.auth.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.network.NetworkException;
import app.resource.ResourceManager;

import it.nornevel.move.network.model.OTPResponse1;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registration OTP: the answers to "send a code" and "check the code" as the step shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpRequestConsumerTest {

    static final class Screen implements ResourceManager {
        final List<Throwable> errors = new ArrayList<>();
        @Override public void showLoading(boolean allFragments) { }
        @Override public void hideLoading(boolean allFragments) { }
        @Override public void showError(Throwable throwable) { errors.add(throwable); }
    }

    @Test
    public void sentCodeStartsTheCountdownAndServerRefusalsGetTheirMessages() {
        OtpViewModel viewModel = new OtpViewModel(ApplicationProvider.getApplicationContext());
        Screen screen = new Screen();

        new OtpRequestConsumer(screen, viewModel, 0).accept(new OTPResponse1(2, 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Active.INSTANCE, viewModel.state.getValue());
        assertEquals(Integer.valueOf(3), viewModel.remainingAttempts.getValue());

        // the daily limit has its own message; the countdown stops
        new OtpRequestConsumer(viewModel, screen).accept(new NetworkException(null, "401", null, null, 401, null, "Hai raggiunto il limite giornaliero"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Failed.INSTANCE, viewModel.state.getValue());
        assertEquals("0:00", viewModel.countdownText.getValue());
        assertEquals(0, screen.errors.size());

        // a wrong code: its message, and the check ends as not verified
        new OtpRequestConsumer(screen, viewModel, 2).accept(new NetworkException(null, "400050", null, null, 400, null, "codice 400050"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Il codice di verifica che hai inserito non \u00e8 corretto (codice 400050)",
                viewModel.errorMessage.getValue().getContentIfNotHandled().getSecond());
        assertEquals(Boolean.FALSE, viewModel.verifyResult.getValue().getContentIfNotHandled());

        // any other failure goes to the screen
        RuntimeException offline = new RuntimeException("offline");
        new OtpRequestConsumer(screen, viewModel, 2).accept(offline);
        assertEquals(List.of(offline), screen.errors);
    }
}
