/*
 * Consumer that applies the successful results of the IBAN-change OTP calls to a
 * ModifyIbanViewModel, with kind picking the result type. Kind 0 takes an OTP verification
 * response, 1 a contacts update, and any other kind a sent-OTP attempt model. Each path first
 * hides the loader when one was supplied, then posts step and data changes. The attempt path also
 * restarts the view model's countdown timer.
 */
package torledor.offers;

import kotlin.text.StringsKt;
import app.core2.SingleEvent;
import app.resource.ResourceManager;
import android.os.CountDownTimer;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyIbanStatus;
import app.auth.viewmodel.Active;
import io.reactivex.functions.Consumer;

public final class ModifyIbanResultCallback implements Consumer {
    public final int kind;
    public final ResourceManager loader;
    public final ModifyIbanViewModel viewModel;

    public ModifyIbanResultCallback(ResourceManager resourceManager, ModifyIbanViewModel modifyIbanViewModel, int kind) {
        this.kind = kind;
        this.loader = resourceManager;
        this.viewModel = modifyIbanViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        // Starts true and is set false when the message is null or lacks "OK".
        boolean ok = true;
        ModifyIbanViewModel modifyIbanViewModel = this.viewModel;
        ResourceManager resourceManager = this.loader;
        switch (kind) {
            case 0:
                TelepedaggiPVVerifyOtpResponseModel telepedaggiPVVerifyOtpResponseModel = (TelepedaggiPVVerifyOtpResponseModel) obj;
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager, false, 1, null);
                }
                String message = telepedaggiPVVerifyOtpResponseModel.getMessage();
                // The substring test is case-sensitive (ignoreCase false): "OTP OK" passes, while
                // "ok" or a null message does not.
                if (message == null || !StringsKt.contains(message, "OK", false)) {
                    ok = false;
                }
                if (ok) {
                    modifyIbanViewModel.stepLiveData.postValue(new SingleEvent<>(TorledorModifyIbanStatus.STEP_OTP_VALID));
                }
                // The response is posted whether or not the code was accepted, so observers also
                // see a refusal.
                modifyIbanViewModel.verifyOtpLiveData.postValue(telepedaggiPVVerifyOtpResponseModel);
                return;
            case 1:
                TelepedaggiPVContattiModel telepedaggiPVContattiModel = (TelepedaggiPVContattiModel) obj;
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager, false, 1, null);
                }
                // The arrival of the contacts model alone moves the step to STEP_IBAN_VALIDATED.
                modifyIbanViewModel.stepLiveData.postValue(new SingleEvent<>(TorledorModifyIbanStatus.STEP_IBAN_VALIDATED));
                return;
            default:
                TelepedaggiPVAttemptOtpModel telepedaggiPVAttemptOtpModel = (TelepedaggiPVAttemptOtpModel) obj;
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager, false, 1, null);
                }
                modifyIbanViewModel.stepLiveData.postValue(new SingleEvent<>(TorledorModifyIbanStatus.STEP_OTP));
                modifyIbanViewModel.attemptOtpLiveData.postValue(telepedaggiPVAttemptOtpModel);
                modifyIbanViewModel.eventLiveData.postValue(Active.INSTANCE);
                // On every new send the counter starts again from the model's maxAttempt.
                modifyIbanViewModel.remainingAttempts.postValue(telepedaggiPVAttemptOtpModel.getMaxAttempt());
                modifyIbanViewModel.attemptOtpLiveData.postValue(telepedaggiPVAttemptOtpModel);
                // The value is in seconds, and times 1000 below gives milliseconds: 90 becomes
                // 90000, a countdown that ticks once a second.
                long timer = telepedaggiPVAttemptOtpModel.getTimer();
                CountDownTimer countDownTimer = modifyIbanViewModel.timer;
                // Cancelling the old timer first keeps a resend from leaving two timers posting
                // into timerText and eventLiveData.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                modifyIbanViewModel.timer = new OtpCountdownTimer(modifyIbanViewModel, timer * 1000);
                modifyIbanViewModel.timer.start();
                return;
        }
    }
}
