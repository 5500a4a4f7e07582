package torledor.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.auth.viewmodel.Active;
import app.network.NetworkException;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyPhoneStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The after-sale phone change: the OTP answer and the errors of the send request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyPhoneViewModelTest {

    @Test
    public void sentOtpOpensTheOtpStepWithItsAttemptsAndCountdown() throws Exception {
        ModifyPhoneViewModel viewModel = new ModifyPhoneViewModel(ApplicationProvider.getApplicationContext());
        TelepedaggiPVAttemptOtpModel answer = new TelepedaggiPVAttemptOtpModel(0, 95, "sent", 3);

        new TorledorModifyPhoneObserver(null, viewModel, 0).accept(answer);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TorledorModifyPhoneStatus.STEP_OTP, viewModel.stepLiveData.getValue().content);
        assertSame(Active.INSTANCE, viewModel.eventLiveData.getValue());
        assertEquals(Integer.valueOf(3), viewModel.remainingAttempts.getValue());
        assertSame(answer, viewModel.attemptOtpLiveData.getValue().content);
        // The first tick may come a millisecond after the start when another test's thread moved the clock.
        assertTrue(viewModel.timerText.getValue(), viewModel.timerText.getValue().matches("01:3[45]"));
        viewModel.timer.cancel();
    }

    @Test
    public void onlyNetworkErrorsReachTheErrorDialog() throws Exception {
        ModifyPhoneViewModel viewModel = new ModifyPhoneViewModel(ApplicationProvider.getApplicationContext());

        new TorledorModifyPhoneObserver(null, viewModel, 1).accept(new IllegalStateException("parse"));
        assertNull(viewModel.errorLiveData.getValue());

        NetworkException error = new NetworkException("otp", "E1", "no", "KO", 500, null, "no");
        new TorledorModifyPhoneObserver(null, viewModel, 1).accept(error);
        assertSame(error, viewModel.errorLiveData.getValue().content);
        assertEquals(TorledorModifyPhoneStatus.STEP_SMS, viewModel.stepLiveData.getValue().content);
    }
}
