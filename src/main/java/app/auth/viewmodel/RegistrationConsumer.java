/*
 * Handles the outcomes of RegistrationViewModel2's calls. Kind 0 takes a phone-code request's
 * OTPResponse1, kind 1 that request's failure, kind 2 a registration failure, and any other kind a
 * failure that it maps onto the code-sending result. Each path hides the loading indicator and
 * posts to the view model's LiveData streams. Kinds 0 and 1 mirror OtpConsumer's request handlers
 * but drive an OtpCountDownTimer.
 */
package app.auth.viewmodel;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.os.CountDownTimer;

import app.core2.SingleEvent;
import app.network.ApiException;
import app.network.NetworkException;
import app.resource.ResourceManager;

import it.nornevel.move.network.model.OTPResponse1;
import io.reactivex.functions.Consumer;

public final class RegistrationConsumer implements Consumer {
    // selects which callback this instance handles
    public final int kind;
    public final ResourceManager manager;
    public final RegistrationViewModel2 viewModel;

    /**
     * The two-argument form always builds kind 1, which requestOtp attaches to doOnError.
     */
    public RegistrationConsumer(RegistrationViewModel2 registrationViewModel, ResourceManager resourceManager) {
        this.kind = 1;
        this.viewModel = registrationViewModel;
        this.manager = resourceManager;
    }

    public RegistrationConsumer(ResourceManager resourceManager, RegistrationViewModel2 registrationViewModel, int kind) {
        this.kind = kind;
        this.manager = resourceManager;
        this.viewModel = registrationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Stays 0 when the response has no duration, giving a zero-length countdown.
        int minutes = 0;
        switch (this.kind) {
            case 0:
                ResourceManager resourceManager = this.manager;
                RegistrationViewModel2 registrationViewModel = this.viewModel;
                OTPResponse1 oTPResponse1 = (OTPResponse1) obj;
                Intrinsics.checkNotNullParameter(resourceManager, "$manager");
                Intrinsics.checkNotNullParameter(registrationViewModel, "this$0");
                ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                registrationViewModel.state.postValue(Active.INSTANCE);
                registrationViewModel.remainingAttempts.postValue(oTPResponse1.getNumeroTentativi());
                Integer durata = oTPResponse1.getDurata();
                if (durata != null) {
                    minutes = durata.intValue();
                }
                // The duration is read as minutes. A durata of 2 gives 120 seconds, then 120000 ms
                // for the timer.
                long seconds = ((long) minutes) * 60;
                CountDownTimer countDownTimer = registrationViewModel.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The old timer is cancelled before it is replaced, so only one countdown posts
                // into timerText.
                registrationViewModel.countDownTimer = new OtpCountDownTimer(registrationViewModel, seconds * 1000).start();
                return;
            case 1:
                RegistrationViewModel2 registrationViewModel2 = this.viewModel;
                ResourceManager resourceManager2 = this.manager;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(registrationViewModel2, "this$0");
                Intrinsics.checkNotNullParameter(resourceManager2, "$manager");
                // State, attempts and clock text are reset before the error is reported, so
                // observers see Failed along with a zeroed counter.
                registrationViewModel2.state.postValue(Failed.INSTANCE);
                registrationViewModel2.remainingAttempts.postValue(0);
                registrationViewModel2.timerText.postValue("0:00");
                ResourceManager.DefaultImpls.hideLoading(resourceManager2, false, 1, null);
                if (throwable instanceof NetworkException) {
                    // This is a case-insensitive substring match on the message text. A match
                    // shows the fixed pair instead of calling handleError.
                    if (StringsKt.contains(((NetworkException) throwable).errorMessage, "raggiunto il limite", true)) {
                        registrationViewModel2.errorMessage.postValue(new SingleEvent(new Pair("Ops, non riusciamo a effettuare la richiesta dell'OTP.", "Hai raggiunto il limite di richieste in una giornata sola (codice 401)")));
                    } else {
                        Intrinsics.checkNotNullExpressionValue(throwable, "it");
                        resourceManager2.handleError(throwable);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    resourceManager2.handleError(throwable);
                }
                // Stops a countdown left over from an earlier successful request, so it cannot
                // later post over the failure.
                CountDownTimer countDownTimer2 = registrationViewModel2.countDownTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                    return;
                }
                return;
            case 2:
                ResourceManager resourceManager3 = this.manager;
                RegistrationViewModel2 registrationViewModel3 = this.viewModel;
                Throwable throwable2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager3, "$manager");
                Intrinsics.checkNotNullParameter(registrationViewModel3, "this$0");
                // Kind 2 does no message matching: every registration failure goes to handleError.
                // The FALSE it then posts is the counterpart of the TRUE from ManagerDismissTask
                // kind 0.
                ResourceManager.DefaultImpls.hideLoading(resourceManager3, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(throwable2, "it");
                resourceManager3.handleError(throwable2);
                registrationViewModel3.verifyOtpResult.postValue(new SingleEvent(Boolean.FALSE));
                return;
            default:
                ResourceManager resourceManager4 = this.manager;
                RegistrationViewModel2 registrationViewModel4 = this.viewModel;
                Throwable throwable3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager4, "$manager");
                Intrinsics.checkNotNullParameter(registrationViewModel4, "this$0");
                ResourceManager.DefaultImpls.hideLoading(resourceManager4, false, 1, null);
                if (throwable3 instanceof NetworkException) {
                    // The error code is compared exactly. A null code equals neither constant and
                    // falls through to handleError.
                    String errorCode = ((NetworkException) throwable3).errorCode;
                    // For example, "400050" shows the fixed message and then posts Completed and
                    // FALSE. "400080" is treated like a success. Any other code goes to
                    // handleError and then posts Completed and FALSE.
                    if ("400050".equals(errorCode)) {
                        registrationViewModel4.errorMessage.postValue(new SingleEvent(new Pair("Ops, non riusciamo a effettuare la verifica dell’OTP.", "Il codice di verifica che hai inserito non è corretto (codice 400050)")));
                        registrationViewModel4.state.postValue(Completed.INSTANCE);
                        registrationViewModel4.sendOtpResult.postValue(new SingleEvent(Boolean.FALSE));
                        return;
                    } else if (!"400080".equals(errorCode)) {
                        resourceManager4.handleError(throwable3);
                        registrationViewModel4.state.postValue(Completed.INSTANCE);
                        registrationViewModel4.sendOtpResult.postValue(new SingleEvent(Boolean.FALSE));
                        return;
                    } else {
                        // This outcome matches ManagerDismissTask's non-zero kind: Pending, a TRUE
                        // send result, and the countdown stopped.
                        registrationViewModel4.state.postValue(Pending.INSTANCE);
                        registrationViewModel4.sendOtpResult.postValue(new SingleEvent(Boolean.TRUE));
                        CountDownTimer countDownTimer3 = registrationViewModel4.countDownTimer;
                        if (countDownTimer3 != null) {
                            countDownTimer3.cancel();
                        }
                    }
                } else {
                    // Errors that are not network errors take the generic path: handleError, then
                    // Completed and FALSE.
                    Intrinsics.checkNotNullExpressionValue(throwable3, "it");
                    resourceManager4.handleError(throwable3);
                    registrationViewModel4.state.postValue(Completed.INSTANCE);
                    registrationViewModel4.sendOtpResult.postValue(new SingleEvent(Boolean.FALSE));
                    return;
                }
                break;
        }
    }
}
