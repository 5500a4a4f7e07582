/*
 * Holds the phone-number check result for the verification step, exposed read-only through
 * getVerificationResult, and a CompositeDisposable cleared when the view model ends.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.network.model.VerificaNumeroCellulare;
import io.reactivex.disposables.CompositeDisposable;

public final class PhoneVerificationViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Writable backing field; observers get the read-only LiveData from getVerificationResult.
     */
    public final MutableLiveData<VerificaNumeroCellulare> _verificationResult = new MutableLiveData<>();

    public PhoneVerificationViewModel(Application application) {
        super(application);
    }

    /** The phone check's answer, as the step observes it. */
    public LiveData<VerificaNumeroCellulare> getVerificationResult() {
        return _verificationResult;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes pending requests but leaves the container usable.
        this.disposables.clear();
    }
}
