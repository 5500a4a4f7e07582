package app.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The registration's closing step: the sign-up request runs in its subscriptions, and success
 * turns true once the user is registered (app.assistance2.DispatchRunnable kind 9).
 */
public final class SettingsViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Boolean> success = new MutableLiveData<>();

    public SettingsViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
