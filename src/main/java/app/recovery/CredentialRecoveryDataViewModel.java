package app.recovery;

import a6.l0_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.extensions.ViewExtensions;
import app.parking.SessionManager;
import app.resource.ResourceManager;

import oj.l_2;

import yi.p_2;

/**
 * Exposes main-data loading and two LiveData holders, each wrapped in a property object that reads
 * the field back from this instance.
 */
public final class CredentialRecoveryDataViewModel extends AndroidViewModel {
    public final Application application;

    public final vc.a_2 disposables = new vc.a_2(0);

    public final MutableLiveData<SingleEvent<Boolean>> missingDataLiveData = new MutableLiveData<>();
    public final l_2 missingDataProperty = new MissingDataProperty(this);

    public final MutableLiveData<Boolean> fetchedMainData = new MutableLiveData<>();
    public final l_2 fetchedMainDataProperty = new FetchedMainDataProperty(this);

    public CredentialRecoveryDataViewModel(Application application) {
        super(application);

        l0_2.e(application, "app");
        this.application = application;
    }

    public final LiveData<p_2> loadMainData(ResourceManager resourceManager) {
        SessionManager sessionManager = SessionManager.INSTANCE;
        // Each call makes a new LiveData from fetchMainData; the result is not cached, so callers
        // should observe one instance instead of calling again.
        return ViewExtensions.toLiveData(
                sessionManager.fetchMainData(this.getApplication()),
                resourceManager
        );
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Subscriptions held in disposables are ended when the view model is cleared.
        this.disposables.f();
    }
}
