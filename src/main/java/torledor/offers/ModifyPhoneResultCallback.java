/*
 * Consumer for the phone-change OTP verification, with kind picking the path: 0 takes a
 * verification response, and any other kind a Throwable. Both paths hide the loader when one was
 * supplied. The response path posts the answer and, when it is accepted, a step chosen by the view
 * model's otpType. The error path logs the failure and posts network failures.
 */
package torledor.offers;

import kotlin.text.StringsKt;
import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.network.NetworkException;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyPhoneStatus;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class ModifyPhoneResultCallback implements Consumer {
    public final int kind;
    public final ResourceManager loader;
    public final ModifyPhoneViewModel viewModel;

    public ModifyPhoneResultCallback(ResourceManager resourceManager, ModifyPhoneViewModel modifyPhoneViewModel, int kind) {
        this.kind = kind;
        this.loader = resourceManager;
        this.viewModel = modifyPhoneViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        // Starts false and becomes true only for a non-null message that contains "OK"
        // (case-sensitive).
        boolean ok = false;
        ModifyPhoneViewModel modifyPhoneViewModel = this.viewModel;
        ResourceManager resourceManager = this.loader;
        switch (kind) {
            case 0:
                TelepedaggiPVVerifyOtpResponseModel telepedaggiPVVerifyOtpResponseModel = (TelepedaggiPVVerifyOtpResponseModel) obj;
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager, false, 1, null);
                }
                // Posted before the check, so a refused answer still reaches observers.
                modifyPhoneViewModel.verifyOtpLiveData.postValue(telepedaggiPVVerifyOtpResponseModel);
                String message = telepedaggiPVVerifyOtpResponseModel.getMessage();
                if (message != null) {
                    if (StringsKt.contains(message, "OK", false)) {
                        ok = true;
                    }
                }
                if (ok) {
                    // With otpType "first_otp" and message "OTP OK", this posts STEP_OTP_VALID.
                    // Any other otpType with the same message posts STEP_PHONE_VALIDATED. Calling
                    // equals on the literal sends a null otpType down the second branch.
                    if ("first_otp".equals(modifyPhoneViewModel.otpType)) {
                        modifyPhoneViewModel.stepLiveData.postValue(new SingleEvent<>(TorledorModifyPhoneStatus.STEP_OTP_VALID));
                        return;
                    } else {
                        modifyPhoneViewModel.stepLiveData.postValue(new SingleEvent<>(TorledorModifyPhoneStatus.STEP_PHONE_VALIDATED));
                        return;
                    }
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                Timber.d("TelepedaggiPVModifyPhoneViewModel, " + th, new Object[0]);
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager, false, 1, null);
                }
                // Other throwables go no further than the log line.
                if (th instanceof NetworkException) {
                    modifyPhoneViewModel.errorLiveData.postValue(new SingleEvent<>((NetworkException) th));
                    return;
                }
                return;
        }
    }
}
