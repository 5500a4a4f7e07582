package app.recovery;

import a6.l0_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import oj.l_2;

/**
 * Holds the PIN verification result and error separately; both start null, meaning no attempt yet.
 */
public final class PinVerificationViewModel extends AndroidViewModel {

    public final Application application;

    public final vc.a_2 disposables = new vc.a_2(0);

    public final MutableLiveData<Boolean> pinVerifiedLiveData = new MutableLiveData<>(null);
    /**
     * Property objects let code read these LiveData fields by reference through the receiver.
     */
    public final l_2 pinVerifiedLiveDataProperty = new PinVerifiedLiveDataProperty(this);

    public final MutableLiveData<Throwable> pinVerifiedError = new MutableLiveData<>(null);
    public final l_2 pinVerifiedErrorProperty = new PinVerifiedErrorProperty(this);

    public PinVerificationViewModel(Application application) {
        super(application);
        l0_2.e(application, "app");
        this.application = application;
    }
}
