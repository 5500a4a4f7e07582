/*
 * RxJava consumer for OtpViewModel's OTP calls, with kind fixing its role: 0 handles a successful
 * code request, 1 a failed request, and any other value a failed verification. Each role hides the
 * loading and posts to OtpViewModel's state and LiveData fields. A successful request replaces
 * viewModel.timer and a failed one cancels it. Two known server messages get fixed texts through
 * errorMessage; all other errors go to ResourceManager.showError.
 */
package app.auth.viewmodel;

import kotlin.Pair;
import kotlin.text.StringsKt;
import android.os.CountDownTimer;

import it.nornevel.move.network.model.OTPResponse1;
import app.resource.ResourceManager;
import app.core2.SingleEvent;
import app.network.NetworkException;
import io.reactivex.functions.Consumer;

public final class OtpRequestConsumer implements Consumer {
    public final int kind;
    public final OtpViewModel viewModel;
    public final ResourceManager manager;

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                OtpViewModel viewModel = this.viewModel;
                OTPResponse1 response = (OTPResponse1) o;
                ResourceManager.DefaultImpls.hideLoading$default(this.manager, false, 1, null);
                viewModel.state.postValue(Active.INSTANCE);
                viewModel.remainingAttempts.postValue(response.getNumeroTentativi());
                Integer durata = response.getDurata();
                // Durata is in minutes: 5 gives 300 seconds and a 300 000 ms countdown, while null
                // gives 0 ms, so the new timer finishes right away and posts Expired.
                long durationSeconds = (durata != null ? durata.intValue() : 0) * 60L;
                CountDownTimer timer = viewModel.timer;
                // The old countdown is cancelled first so it stops ticking into the same LiveData
                // as the new one.
                if (timer != null) {
                    timer.cancel();
                }

                viewModel.timer = null;
                // start() returns the timer itself, so the field holds the running instance for
                // later cancel calls.
                viewModel.timer = new OtpCountDownTimer(viewModel, durationSeconds * 1000).start();
                return;
            }
            case 1: {
                OtpViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) o;
                viewModel.state.postValue(Failed.INSTANCE);
                // The visible attempts and countdown are reset before any message is chosen.
                viewModel.remainingAttempts.postValue(0);
                viewModel.countdownText.postValue("0:00");
                ResourceManager.DefaultImpls.hideLoading$default(this.manager, false, 1, null);
                if (error instanceof NetworkException) {
                    String errorDescription = ((NetworkException) error).errorMessage;
                    // A server description containing the daily-limit phrase, matched ignoring
                    // case, gets a fixed title and body instead of the generic error display.
                    if (StringsKt.contains(errorDescription, "raggiunto il limite", true)) {
                        viewModel.errorMessage.postValue(new SingleEvent<>(new Pair<>("Ops, non riusciamo a effettuare la richiesta dell'OTP.",
                                "Hai raggiunto il limite di richieste in una giornata sola (codice 401)")));
                    } else {
                        this.manager.showError(error);
                    }
                } else {
                    this.manager.showError(error);
                }

                // This stops any running countdown but leaves the field set; only the success path
                // replaces it.
                CountDownTimer timer = viewModel.timer;
                if (timer != null) {
                    timer.cancel();
                }
                return;
            }
            default: {
                OtpViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) o;
                ResourceManager.DefaultImpls.hideLoading$default(this.manager, false, 1, null);
                boolean isApiError = error instanceof NetworkException;
                // Labelled block: the wrong-code case breaks out early, which skips the 400080
                // check and the generic error but still reaches the Completed post below.
                handled: {
                    if (isApiError) {
                        String errorDescription = ((NetworkException) error).errorMessage;
                        if (StringsKt.contains(errorDescription, "codice 400050", true)) {
                            viewModel.errorMessage.postValue(new SingleEvent<>(new Pair<>("Ops, non riusciamo a effettuare la verifica dell\u2019OTP.",
                                    "Il codice di verifica che hai inserito non \u00e8 corretto (codice 400050)")));
                            break handled;
                        }
                    }
                    // Error code 400080 posts Active, and Completed is posted right after it;
                    // every other error goes to the generic error display.
                    if (isApiError && "400080".equals(((NetworkException) error).errorCode)) {
                        viewModel.state.postValue(Active.INSTANCE);
                    } else {
                        this.manager.showError(error);
                    }
                }
                viewModel.state.postValue(Completed.INSTANCE);
                // Every verification failure ends with a false verifyResult, whichever message was
                // chosen.
                viewModel.verifyResult.postValue(new SingleEvent<>(Boolean.FALSE));
                return;
            }
        }
    }

    public OtpRequestConsumer(OtpViewModel viewModel, ResourceManager manager) {
        // This two-argument form always takes the request-failure role (kind 1).
        this.kind = 1;
        this.viewModel = viewModel;
        this.manager = manager;
    }

    public OtpRequestConsumer(ResourceManager manager, OtpViewModel viewModel, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.viewModel = viewModel;
    }
}
