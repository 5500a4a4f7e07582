/*
 * Runs as an Rx completion Action for a RegistrationViewModel2 call. Both kinds first hide the
 * loading indicator and then post a TRUE event. Kind 0 posts it to the verification result, and
 * any other kind posts it to the code-sending result.
 */
package app.auth.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;

import app.core2.SingleEvent;
import app.resource.ResourceManager;
import io.reactivex.functions.Action;

public final class ManagerDismissTask implements Action {
    // selects which completion action this instance performs
    public final int kind;
    public final ResourceManager manager;
    public final RegistrationViewModel2 viewModel;

    public ManagerDismissTask(ResourceManager resourceManager, RegistrationViewModel2 registrationViewModel, int kind) {
        this.kind = kind;
        this.manager = resourceManager;
        this.viewModel = registrationViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResourceManager resourceManager = this.manager;
                RegistrationViewModel2 registrationViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(resourceManager, "$manager");
                Intrinsics.checkNotNullParameter(registrationViewModel, "this$0");
                // The indicator is hidden before the event is posted, so it is already gone when
                // observers react.
                ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                // register attaches kind 0 to doOnComplete, so a finished registration reads as a
                // TRUE verification event.
                registrationViewModel.verifyOtpResult.postValue(new SingleEvent(Boolean.TRUE));
                return;
            default:
                ResourceManager resourceManager2 = this.manager;
                RegistrationViewModel2 registrationViewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(resourceManager2, "$manager");
                Intrinsics.checkNotNullParameter(registrationViewModel2, "this$0");
                ResourceManager.DefaultImpls.hideLoading(resourceManager2, false, 1, null);
                // The other kind resets the flow to Pending, reports the code as sent and stops
                // any running countdown. A null timer is skipped.
                registrationViewModel2.state.postValue(Pending.INSTANCE);
                registrationViewModel2.sendOtpResult.postValue(new SingleEvent(Boolean.TRUE));
                CountDownTimer countDownTimer = registrationViewModel2.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    return;
                }
                return;
        }
    }
}
