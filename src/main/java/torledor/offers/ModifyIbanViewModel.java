/*
 * Drives the SMS-OTP check that guards an IBAN change: sendOtp requests a code, and verifyOtp
 * checks it and, depending on mode, chains the contacts update. Results come back on the main
 * thread through ModifyIbanResultCallback. It updates the step, attempt, verification,
 * remaining-attempt and OTP-state LiveData and restarts timer, an OtpCountdownTimer that writes
 * timerText and eventLiveData. Failures go to ResultHandler. Subscriptions collect in disposables,
 * and onCleared clears them and cancels the timer, so no callback or tick outlives the view model.
 */
package torledor.offers;

import android.app.Application;
import android.os.CountDownTimer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.auth.viewmodel.OtpState;
import app.core2.SingleEvent;
import app.resource.ResourceManager;
import beltano.viewmodel.ResultHandler;
import app.network.NetworkException;
import di.providers.ProviderHolders;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSendOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyIbanStatus;
import torledor.postvendita.LanroTorContractApi;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The mode field chooses the verification path. With mode 0, only the OTP is verified. With any
 * other mode, a successful verification is chained into the contacts update with the contacts
 * model.
 */
public final class ModifyIbanViewModel extends AndroidViewModel {
    /**
     * Null until the first successful send. ModifyIbanResultCallback then cancels and replaces it
     * on each later send.
     */
    public CountDownTimer timer;
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<TelepedaggiPVAttemptOtpModel> attemptOtpLiveData = new MutableLiveData<>();
    public MutableLiveData<TelepedaggiPVVerifyOtpResponseModel> verifyOtpLiveData = new MutableLiveData<>();
    public int mode;
    public final MutableLiveData<OtpState> eventLiveData = new MutableLiveData<>();
    /**
     * Stays 0 until a send reports maxAttempt.
     */
    public final MutableLiveData<Integer> remainingAttempts = new MutableLiveData<>(0);
    /**
     * Shown text before the first tick.
     */
    public final MutableLiveData<String> timerText = new MutableLiveData<>("0:00");
    /**
     * Seeded with a SingleEvent of STEP_SMS so observers have a step before any call completes.
     */
    public MutableLiveData<SingleEvent<TorledorModifyIbanStatus>> stepLiveData = new MutableLiveData<>(new SingleEvent<>(TorledorModifyIbanStatus.STEP_SMS));

    public ModifyIbanViewModel(Application application) {
        super(application);
        // created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
        // The timer is null if no send ever succeeded.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    // default-argument bridge: always verifies without a contacts model
    public static void verifyOtp$default(ModifyIbanViewModel modifyIbanViewModel, TelepedaggiPVVerifyOtpModel telepedaggiPVVerifyOtpModel, String tipology, ResourceManager resourceManager, MutableLiveData errorLiveData, TelepedaggiPVContattiModel telepedaggiPVContattiModel, int mask) {
        modifyIbanViewModel.verifyOtp(telepedaggiPVVerifyOtpModel, tipology, resourceManager, errorLiveData, null);
    }

    public final void verifyOtp(TelepedaggiPVVerifyOtpModel telepedaggiPVVerifyOtpModel, String tipology, ResourceManager resourceManager, MutableLiveData<SingleEvent<NetworkException>> errorLiveData, TelepedaggiPVContattiModel telepedaggiPVContattiModel) {
        // A null phone number makes the call do nothing: no loading is shown and no request is
        // made.
        if (telepedaggiPVVerifyOtpModel.getPhoneNumber() != null) {
            if (resourceManager != null) {
                // Shown before the request. On success the callback hides it again.
                ResourceManager.Companion.showLoading$default(resourceManager, false, 1, null);
            }
            if (this.mode == 0) {
                // The result goes to ModifyIbanResultCallback kind 0, and a failure goes to
                // ResultHandler with 20.
                this.disposables.add(LanroTorContractApi.verifyOtp(telepedaggiPVVerifyOtpModel, tipology).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModifyIbanResultCallback(resourceManager, this, 0), new ResultHandler(resourceManager, 20)));
            } else if (telepedaggiPVContattiModel != null) {
                // The result is handled by kind 1, so the step becomes STEP_IBAN_VALIDATED only
                // after the chained contacts call succeeds.
                // A refused code (no OK in its answer) sends no contacts and goes to kind 0, which
                // publishes it for the dialog's refused state.
                this.disposables.add(LanroTorContractApi.verifyOtp(telepedaggiPVVerifyOtpModel, tipology).flatMap(verified -> String.valueOf(verified.getMessage()).contains("OK") ? LanroTorContractApi.updateContacts(telepedaggiPVContattiModel).cast(Object.class) : Single.just((Object) verified)).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> new ModifyIbanResultCallback(resourceManager, this, result instanceof TelepedaggiPVContattiModel ? 1 : 0).accept(result), new ResultHandler(resourceManager, 21)));
            }
        }
    }

    /**
     * Sends a fresh OTP for the given tipology. On success, kind 2 of ModifyIbanResultCallback
     * moves the step to STEP_OTP, resets the attempts, posts Active and restarts the timer. A null
     * phone number skips everything.
     */
    public final void sendOtp(TelepedaggiPVSendOtpModel telepedaggiPVSendOtpModel, String tipology, ResourceManager resourceManager) {
        if (telepedaggiPVSendOtpModel.getPhoneNumber() != null) {
            if (resourceManager != null) {
                ResourceManager.Companion.showLoading$default(resourceManager, false, 1, null);
            }
            // Delivery on the main thread means the callback, which creates and starts a
            // CountDownTimer, runs on the main looper.
            Single single = LanroTorContractApi.sendOtp(telepedaggiPVSendOtpModel, tipology).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread());
            // Failures go to ResultHandler with 22.
            Disposable observer = single.subscribe(new ModifyIbanResultCallback(resourceManager, this, 2), new ResultHandler(resourceManager, 22));
            // Kept in disposables so onCleared can cancel a send still in flight.
            this.disposables.add(observer);
        }
    }
}
