/*
 * Handles the SMS OTP screen's reactive results in one Consumer whose branch field, fixed at
 * construction, picks the handler. Branch 0 takes a verify-OTP response, and any other value takes
 * an attempt-OTP model. Both handlers first hide the ResourceManager loading indicator when one
 * was given, then update SmsOtpViewModel's step and OTP LiveData. The attempt handler also
 * replaces the view model's shared CountDownTimer, cancelling any running one first so that two
 * countdowns never tick at once.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.os.CountDownTimer;

import app.core2.SingleEvent;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import app.resource.ResourceManager;
import app.auth.viewmodel.Active;
import app.torledor.ui2.TelepedaggiStep;
import io.reactivex.functions.Consumer;

public final class TorledorOtpObserver implements Consumer {
    public final int branch;
    public final ResourceManager loader;
    public final SmsOtpViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        int i = this.branch;
        ResourceManager resourceManager = this.loader;
        final SmsOtpViewModel smsOtpViewModel = this.viewModel;
        switch (i) {
            case 0:
                it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel telepedaggiPVVerifyOtpResponseModel = (it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel) obj;
                Intrinsics.checkNotNullParameter(smsOtpViewModel, "this$0");
                if (resourceManager != null) {
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                }
                String message = telepedaggiPVVerifyOtpResponseModel.getMessage();
                // The match is case-sensitive: a message such as "OTP OK" advances to
                // STEP_OTP_VALID, while "ok" or a null message does not.
                boolean contains = message != null && StringsKt.contains(message, "OK", false);
                if (contains) {
                    smsOtpViewModel.stepLiveData.setValue(new SingleEvent<>(TelepedaggiStep.STEP_OTP_VALID));
                }
                // The response is published whether or not it matched, so observers also receive
                // rejected verifications.
                smsOtpViewModel.verifyOtpLiveData.setValue(telepedaggiPVVerifyOtpResponseModel);
                return;
            default:
                // Any branch other than 0 lands here and expects an attempt-OTP model; a different
                // emitted type fails the cast.
                TelepedaggiPVAttemptOtpModel telepedaggiPVAttemptOtpModel = (TelepedaggiPVAttemptOtpModel) obj;
                Intrinsics.checkNotNullParameter(smsOtpViewModel, "this$0");
                if (resourceManager != null) {
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                }
                smsOtpViewModel.stepLiveData.setValue(new SingleEvent<>(TelepedaggiStep.STEP_OTP));
                smsOtpViewModel.attemptOtpLiveData.setValue(telepedaggiPVAttemptOtpModel);
                smsOtpViewModel.eventLiveData.setValue(Active.INSTANCE);
                // Attempts are set from the model's maxAttempt each time a new code result
                // arrives.
                smsOtpViewModel.remainingAttempts.setValue(telepedaggiPVAttemptOtpModel.getMaxAttempt());
                smsOtpViewModel.attemptOtpLiveData.setValue(telepedaggiPVAttemptOtpModel);
                // timer is given in minutes: converted to seconds here, to milliseconds below
                final long timer = telepedaggiPVAttemptOtpModel.getTimer() * 60L;
                // The old timer is read from the view model and cancelled before it is replaced;
                // with no timer yet, this step is skipped.
                CountDownTimer countDownTimer = smsOtpViewModel.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // For a timer of 2, the countdown runs 120 seconds, passed as 120000 milliseconds.
                // The started instance is stored back on the view model, where the next call can
                // cancel it.
                smsOtpViewModel.timer = new OfferCountdownTimer(smsOtpViewModel, timer * 1000).start();
                return;
        }
    }

    public TorledorOtpObserver(ResourceManager resourceManager, SmsOtpViewModel smsOtpViewModel, int i) {
        this.branch = i;
        this.loader = resourceManager;
        this.viewModel = smsOtpViewModel;
    }
}
