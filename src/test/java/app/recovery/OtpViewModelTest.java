package app.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import errors.ErrorResult;
import it.nornevel.move.widget.OTP;
import kotlin.Pair;
import y2.RetrofitException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Phone verification: how a failed code request or check reaches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpViewModelTest {

    /** A refusal as the login client delivers it: an HTTP error with the server's code. */
    private static RetrofitException failure(String message, int code) {
        return new RetrofitException(message, null, null, 2, null, null, code, "", "");
    }

    private static Pair<?, ?> nextError(OtpViewModel viewModel) {
        shadowOf(Looper.getMainLooper()).idle();
        return (Pair<?, ?>) viewModel.get_errorLiveData().getValue().getContentIfNotHandled();
    }

    @Test
    public void serverCodesSetTheOtpStateOrReportTheError() {
        OtpViewModel viewModel = new OtpViewModel(ApplicationProvider.getApplicationContext());

        // too many attempts (own code or HTTP 429) blocks the box; an expired code times it out
        viewModel.handleError(failure("bloccato", 4001), "verifica");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(OTP.OTPStatus.BLOCKED, viewModel.otpStatus.getValue());
        viewModel.handleError(failure("scaduto", 4002), "verifica");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(OTP.OTPStatus.TIMEOUT, viewModel.otpStatus.getValue());
        viewModel.handleError(failure("troppe richieste", 429), "verifica");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(OTP.OTPStatus.BLOCKED, viewModel.otpStatus.getValue());

        // a wrong code keeps the box as it is (flag false) and shows the error under the screen's key
        RetrofitException wrong = failure("errato", 4003);
        viewModel.handleError(wrong, "recuperoCredenzialiVerifica");
        Pair<?, ?> error = nextError(viewModel);
        assertEquals("recuperoCredenzialiVerifica", ((ErrorResult) error.getFirst()).code);
        assertSame(wrong, ((ErrorResult) error.getFirst()).error);
        assertEquals(Boolean.FALSE, error.getSecond());
        assertSame(OTP.OTPStatus.BLOCKED, viewModel.otpStatus.getValue());

        // any other failure resets the box (flag true)
        viewModel.handleError(failure("altro", 500), "recuperoCredenzialiInvio");
        assertEquals(Boolean.TRUE, nextError(viewModel).getSecond());
        viewModel.handleError(new RuntimeException("rete"), "recuperoCredenzialiInvio");
        assertEquals(Boolean.TRUE, nextError(viewModel).getSecond());
    }
}
