/*
 * Reacts to the results and errors of the phone-change flow's reactive calls, using one Consumer
 * class that serves six handlers chosen by the branch field fixed at construction. Each handler
 * first hides the activity's loading indicator when one was given, then pushes the outcome into
 * ModifyPhoneViewModel's LiveData fields. OTP-attempt results move the step to STEP_OTP and start
 * its countdown, and a contacts result carrying a phone moves it to STEP_PHONE_VALIDATED. Errors
 * are logged and, when they are NetworkException, published as a one-shot error event. The branch
 * must match the type the subscribed stream emits, since each case casts obj unchecked.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;
import app.auth.viewmodel.Active;
import app.network.NetworkException;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyPhoneStatus;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class TorledorModifyPhoneObserver implements Consumer {
    /**
     * Selects the handler in accept: 0 and 2 expect a TelepedaggiPVAttemptOtpModel, 1 and 3 a
     * Throwable, and 4 a TelepedaggiPVContattiModel. Any other value, such as 5 from the
     * two-argument constructor, expects a Throwable and also marks the email as valid.
     */
    public final int branch;
    /**
     * May be null; every handler then skips hiding the loading indicator but still updates the
     * view model.
     */
    public final BaseActivity loadingController;
    public final ModifyPhoneViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        int i = this.branch;
        BaseActivity baseActivity = this.loadingController;
        final ModifyPhoneViewModel modifyPhoneViewModel = this.viewModel;
        switch (i) {
            case 0:
                it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel telepedaggiPVAttemptOtpModel = (it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel) obj;
                // Kotlin's null check on the captured view model throws if it is null, before any
                // LiveData is touched.
                Intrinsics.checkNotNullParameter(modifyPhoneViewModel, "this$0");
                if (baseActivity != null) {
                    baseActivity.hideLoading();
                }
                modifyPhoneViewModel.stepLiveData.setValue(new SingleEvent<>(TorledorModifyPhoneStatus.STEP_OTP));
                modifyPhoneViewModel.eventLiveData.setValue(Active.INSTANCE);
                // Remaining attempts are set from getMaxAttempt, so each new OTP result starts the
                // counter from the maximum again.
                modifyPhoneViewModel.remainingAttempts.setValue(telepedaggiPVAttemptOtpModel.getMaxAttempt());
                modifyPhoneViewModel.attemptOtpLiveData.setValue(new SingleEvent<>(telepedaggiPVAttemptOtpModel));
                // startCountdown receives the timer value from the model unchanged.
                modifyPhoneViewModel.startCountdown(telepedaggiPVAttemptOtpModel.getTimer());
                return;
            case 1:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(modifyPhoneViewModel, "this$0");
                if (baseActivity != null) {
                    baseActivity.hideLoading();
                }
                // Every Throwable is logged at debug level with the view model prefix before its
                // type is checked.
                String str = "TelepedaggiPVModifyPhoneViewModel, " + th;
                Object[] objArr = new Object[0];
                Timber.d(str, objArr);
                // Only a NetworkException reaches the UI as an error event; any other Throwable is
                // just logged, and the step stays where it was.
                if (th instanceof NetworkException) {
                    modifyPhoneViewModel.errorLiveData.setValue(new SingleEvent<>((NetworkException) th));
                    return;
                }
                return;
            case 2:
                // Handles an attempt-OTP result like branch 0: step to STEP_OTP, Active state,
                // attempts reset to the maximum, and a restarted countdown.
                TelepedaggiPVAttemptOtpModel telepedaggiPVAttemptOtpModel2 = (TelepedaggiPVAttemptOtpModel) obj;
                Intrinsics.checkNotNullParameter(modifyPhoneViewModel, "this$0");
                if (baseActivity != null) {
                    baseActivity.hideLoading();
                }
                TorledorModifyPhoneStatus torledorModifyPhoneStatus = TorledorModifyPhoneStatus.STEP_OTP;
                modifyPhoneViewModel.stepLiveData.setValue(new SingleEvent<>(torledorModifyPhoneStatus));
                modifyPhoneViewModel.attemptOtpLiveData.setValue(new SingleEvent<>(telepedaggiPVAttemptOtpModel2));
                modifyPhoneViewModel.eventLiveData.setValue(Active.INSTANCE);
                modifyPhoneViewModel.remainingAttempts.setValue(telepedaggiPVAttemptOtpModel2.getMaxAttempt());
                modifyPhoneViewModel.attemptOtpLiveData.setValue(new SingleEvent<>(telepedaggiPVAttemptOtpModel2));
                modifyPhoneViewModel.startCountdown(telepedaggiPVAttemptOtpModel2.getTimer());
                return;
            case 3:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(modifyPhoneViewModel, "this$0");
                if (baseActivity != null) {
                    baseActivity.hideLoading();
                }
                String str2 = "TelepedaggiPVModifyPhoneViewModel, " + th2;
                Object[] objArr2 = new Object[0];
                Timber.d(str2, objArr2);
                if (th2 instanceof NetworkException) {
                    modifyPhoneViewModel.errorLiveData.setValue(new SingleEvent<>((NetworkException) th2));
                    return;
                }
                return;
            case 4:
                TelepedaggiPVContattiModel telepedaggiPVContattiModel = (TelepedaggiPVContattiModel) obj;
                Intrinsics.checkNotNullParameter(modifyPhoneViewModel, "this$0");
                if (baseActivity != null) {
                    baseActivity.hideLoading();
                }
                String phone = telepedaggiPVContattiModel.getPhone();
                // A null or empty phone, such as "", leaves the step unchanged, so the screen
                // advances only when the returned contacts carry a phone number.
                if (!(phone == null || phone.length() == 0)) {
                    modifyPhoneViewModel.stepLiveData.setValue(new SingleEvent<>(TorledorModifyPhoneStatus.STEP_PHONE_VALIDATED));
                    return;
                }
                return;
            default:
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(modifyPhoneViewModel, "this$0");
                String str3 = "TelepedaggiPVModifyPhoneViewModel, " + th3;
                Object[] objArr3 = new Object[0];
                Timber.d(str3, objArr3);
                // Unlike branches 1 and 3, this handler sets emailValidLiveData to true for every
                // Throwable, network or not, and does so before hiding the loader.
                modifyPhoneViewModel.emailValidLiveData.setValue(Boolean.TRUE);
                if (baseActivity != null) {
                    baseActivity.hideLoading();
                }
                if (th3 instanceof NetworkException) {
                    modifyPhoneViewModel.errorLiveData.setValue(new SingleEvent<>((NetworkException) th3));
                    return;
                }
                return;
        }
    }

    /**
     * Builds a handler for the given branch; the value is not range-checked, so anything outside 0
     * to 4 falls to the default Throwable handler.
     */
    public TorledorModifyPhoneObserver(BaseActivity baseActivity, ModifyPhoneViewModel modifyPhoneViewModel, int i) {
        this.branch = i;
        this.loadingController = baseActivity;
        this.viewModel = modifyPhoneViewModel;
    }

    /**
     * Fixes the branch at 5, which matches no case label, so accept always runs the default error
     * arm.
     */
    public TorledorModifyPhoneObserver(ModifyPhoneViewModel modifyPhoneViewModel, BaseActivity baseActivity) {
        this.branch = 5;
        this.viewModel = modifyPhoneViewModel;
        this.loadingController = baseActivity;
    }
}
