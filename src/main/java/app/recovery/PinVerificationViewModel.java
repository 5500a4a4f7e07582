/*
 * Sends a PIN to the login API and reports the outcome through two LiveData fields, each also
 * offered as a Kotlin property reference. Both start at null, so observers see null until a result
 * arrives. A success posts true and a failure posts the throwable.
 */
package app.recovery;


import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import apis.LoginApi;
import app.user.UserRepository;

public final class PinVerificationViewModel extends AndroidViewModel {

    public final Application application;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Boolean> pinVerifiedLiveData = new MutableLiveData<>(null);
    @SuppressWarnings("unchecked")
    public final KProperty0<MutableLiveData<Boolean>> pinVerifiedLiveDataProperty = new PinVerifiedLiveDataProperty(this);

    public final MutableLiveData<Throwable> pinVerifiedError = new MutableLiveData<>(null);
    @SuppressWarnings("unchecked")
    public final KProperty0<MutableLiveData<Throwable>> pinVerifiedErrorProperty = new PinVerifiedErrorProperty(this);

    public PinVerificationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.application = application;
    }

    /** Sends the PIN (WaitPgFragment's continue): a verified PIN sets pinVerifiedLiveData, a failure pinVerifiedError. */
    public final void verirfyPin(String pin) {
        // The call runs on the io scheduler with no observeOn, so both callbacks run off the main
        // thread and must use postValue. The subscription is kept so onCleared can cancel it.
        // Repeated calls each add a subscription, and earlier results are not reset.
        disposables.add(((LoginApi) UserRepository.userApi.api).verifyPin(pin).subscribeOn(Schedulers.io())
                .subscribe(() -> pinVerifiedLiveData.postValue(true), pinVerifiedError::postValue));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
