package torledor.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.auth.viewmodel.Active;
import app.auth.viewmodel.Expired;
import app.torledor.ui2.TelepedaggiStep;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The SMS code of an after-sale change: the attempt starts the countdown, the answer ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorledorOtpObserverTest {

    @Test
    public void anAttemptStartsTheCountdownAndOnlyAnOkAnswerValidates() {
        SmsOtpViewModel viewModel = new SmsOtpViewModel(ApplicationProvider.getApplicationContext());
        TelepedaggiPVAttemptOtpModel attempt = new TelepedaggiPVAttemptOtpModel();
        attempt.setTimer(2);
        attempt.setMaxAttempt(3);

        new TorledorOtpObserver(null, viewModel, 1).accept(attempt);
        assertEquals(TelepedaggiStep.STEP_OTP, viewModel.stepLiveData.getValue().content);
        assertSame(Active.INSTANCE, viewModel.eventLiveData.getValue());
        assertEquals(Integer.valueOf(3), viewModel.remainingAttempts.getValue());
        ShadowLooper.idleMainLooper(61_500, TimeUnit.MILLISECONDS);
        assertEquals("00:59", viewModel.timerText.getValue());

        TelepedaggiPVVerifyOtpResponseModel wrongCode = new TelepedaggiPVVerifyOtpResponseModel();
        wrongCode.setMessage("CODICE ERRATO");
        new TorledorOtpObserver(null, viewModel, 0).accept(wrongCode);
        assertEquals(TelepedaggiStep.STEP_OTP, viewModel.stepLiveData.getValue().content);
        assertSame(wrongCode, viewModel.verifyOtpLiveData.getValue());

        TelepedaggiPVVerifyOtpResponseModel rightCode = new TelepedaggiPVVerifyOtpResponseModel();
        rightCode.setMessage("OTP OK");
        new TorledorOtpObserver(null, viewModel, 0).accept(rightCode);
        assertEquals(TelepedaggiStep.STEP_OTP_VALID, viewModel.stepLiveData.getValue().content);

        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertSame(Expired.INSTANCE, viewModel.eventLiveData.getValue());
    }
}
