/*
 * Holds the OTP screen's state as LiveData and starts the code request. OtpRequestConsumer writes
 * the request's outcome back into these fields and into timer. timer is shared by the consumers
 * and by onCleared, which cancels it after clearing the pending requests.
 */
package app.auth.viewmodel;

import kotlin.Pair;
import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.network.model.OTPType;
import app.di.ServiceLocator;
import app.resource.ResourceManager;
import app.core2.SingleEvent;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class OtpViewModel extends AndroidViewModel {
    /**
     * The running countdown, replaced on each successful request; it is null before the first one.
     */
    public CountDownTimer timer;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<OtpState> state = new MutableLiveData<>();
    /**
     * The attempts and countdown hold 0 and "0:00" until a request succeeds or fails.
     */
    public final MutableLiveData<Integer> remainingAttempts = new MutableLiveData<>(Integer.valueOf(0));
    public final MutableLiveData<String> countdownText = new MutableLiveData<>("0:00");
    public final MutableLiveData<SingleEvent<Boolean>> verifyResult = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Pair<String, String>>> errorMessage = new MutableLiveData<>();

    public final void requestOtp(ResourceManager manager, String msisdn, String taxId) {
        CompositeDisposable disposables = this.disposables;
        // The call runs on the io scheduler and its callbacks run on the main thread, where the
        // success consumer creates and starts its CountDownTimer.
        Single request = ServiceLocator.apiClient.requestOtp(OTPType.CELLULARE, taxId, msisdn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ViewModelCallback onSubscribe = new ViewModelCallback(manager, 2);
        Single withSuccess = request.doOnSubscribe(onSubscribe).doOnSuccess(new OtpRequestConsumer(manager, this, 0));
        OtpRequestConsumer onError = new OtpRequestConsumer(this, manager);
        // Outcomes are handled in the doOn* consumers; the subscriber's empty error lambda keeps
        // RxJava from reporting the error as unhandled.
        disposables.add(withSuccess.doOnError(onError).subscribe(result -> { }, error -> { }));
    }

    public OtpViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing disposes in-flight requests so no consumer posts after this; the timer is then
        // cancelled to stop further ticks.
        this.disposables.clear();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }
}
