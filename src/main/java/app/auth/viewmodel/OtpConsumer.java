/*
 * Handles the outcomes of OtpViewModel2's e-mail code calls: kind 0 the request's OTPResponse1,
 * kind 1 a request failure and kind 2 a verification failure. Each path hides the loading
 * indicator and posts to the view model's LiveData streams. Kind 0 owns the countdown: it cancels
 * the previous timer before starting a VerificationCountdownTimer, while kind 1 only cancels it. A
 * recognised server message becomes a fixed title-and-text Pair on errorMessage. Any other error
 * goes to ResourceManager.handleError.
 */
package app.auth.viewmodel;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.os.CountDownTimer;

import app.core2.SingleEvent;
import app.network.NetworkException;
import app.resource.ResourceManager;

import it.nornevel.move.network.model.OTPResponse1;
import io.reactivex.functions.Consumer;

public final class OtpConsumer implements Consumer {
    // selects which callback this instance handles
    public final int kind;
    public final ResourceManager manager;
    public final OtpViewModel2 viewModel;

    /**
     * The two-argument form always builds kind 1, which requestEmailOTP uses as the request's
     * error handler.
     */
    public OtpConsumer(OtpViewModel2 otpViewModel2, ResourceManager resourceManager) {
        this.kind = 1;
        this.viewModel = otpViewModel2;
        this.manager = resourceManager;
    }

    public OtpConsumer(ResourceManager resourceManager, OtpViewModel2 otpViewModel2, int kind) {
        this.kind = kind;
        this.manager = resourceManager;
        this.viewModel = otpViewModel2;
    }

    @Override
    public final void accept(Object obj) {
        // Stays 0 when the response carries no duration, which starts a countdown of zero length.
        int minutes = 0;
        switch (this.kind) {
            case 0:
                ResourceManager resourceManager = this.manager;
                OtpViewModel2 otpViewModel2 = this.viewModel;
                OTPResponse1 oTPResponse1 = (OTPResponse1) obj;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                Intrinsics.checkNotNullParameter(otpViewModel2, "this$0");
                ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                otpViewModel2.state.postValue(Active.INSTANCE);
                otpViewModel2.remainingAttempts.postValue(oTPResponse1.getNumeroTentativi());
                Integer durata = oTPResponse1.getDurata();
                if (durata != null) {
                    minutes = durata.intValue();
                }
                // The duration is read as minutes. A durata of 5 gives 300 seconds, then 300000 ms
                // for the timer.
                long seconds = ((long) minutes) * 60;
                CountDownTimer countDownTimer = otpViewModel2.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The earlier timer is cancelled first, so it cannot keep posting timerText or
                // Expired after the new one starts.
                otpViewModel2.countDownTimer = null;
                otpViewModel2.countDownTimer = new VerificationCountdownTimer(otpViewModel2, seconds * 1000).start();
                return;
            case 1:
                OtpViewModel2 otpViewModel22 = this.viewModel;
                ResourceManager resourceManager2 = this.manager;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(otpViewModel22, "this$0");
                Intrinsics.checkNotNullParameter(resourceManager2, "$resourceManager");
                otpViewModel22.state.postValue(Failed.INSTANCE);
                // The failure path zeroes the attempts and resets the clock text to "0:00", the
                // value timerText starts with.
                otpViewModel22.remainingAttempts.postValue(0);
                otpViewModel22.timerText.postValue("0:00");
                ResourceManager.DefaultImpls.hideLoading(resourceManager2, false, 1, null);
                if (throwable instanceof NetworkException) {
                    // This is a case-insensitive substring match on the server message, so
                    // "Raggiunto il Limite" matches too.
                    if (StringsKt.contains(((NetworkException) throwable).errorMessage, "raggiunto il limite", true)) {
                        otpViewModel22.errorMessage.postValue(new SingleEvent(new Pair("Ops, non riusciamo a effettuare la richiesta dell'OTP.", "Hai raggiunto il limite di richieste in una giornata sola (codice 401)")));
                    } else {
                        Intrinsics.checkNotNullExpressionValue(throwable, "it");
                        resourceManager2.handleError(throwable);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    resourceManager2.handleError(throwable);
                }
                // Stops any countdown left from an earlier successful request, so it cannot later
                // post Expired over Failed.
                CountDownTimer countDownTimer2 = otpViewModel22.countDownTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                    return;
                }
                return;
            default:
                ResourceManager resourceManager3 = this.manager;
                OtpViewModel2 otpViewModel23 = this.viewModel;
                Throwable throwable2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager3, "$resourceManager");
                Intrinsics.checkNotNullParameter(otpViewModel23, "this$0");
                ResourceManager.DefaultImpls.hideLoading(resourceManager3, false, 1, null);
                if (throwable2 instanceof NetworkException) {
                    // Looks for the error code inside the message text instead of comparing an
                    // error-code field.
                    if (StringsKt.contains(((NetworkException) throwable2).errorMessage, "codice 400050", true)) {
                        otpViewModel23.errorMessage.postValue(new SingleEvent(new Pair("Ops, non riusciamo a effettuare la verifica dell’OTP.", "Il codice di verifica che hai inserito non è corretto (codice 400050)")));
                    } else {
                        Intrinsics.checkNotNullExpressionValue(throwable2, "it");
                        resourceManager3.handleError(throwable2);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(throwable2, "it");
                    resourceManager3.handleError(throwable2);
                }
                // Every verification error ends the same way, as Completed with a FALSE result,
                // after either the fixed message or handleError.
                otpViewModel23.state.postValue(Completed.INSTANCE);
                otpViewModel23.otpResult.postValue(new SingleEvent(Boolean.FALSE));
                return;
        }
    }
}
