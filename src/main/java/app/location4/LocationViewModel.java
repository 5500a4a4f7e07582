/*
 * Exposes the fetched user, mapped through MultiTypeMapper.userNameMapper, as LiveData, and owns a
 * CompositeDisposable that is disposed when the view model is cleared.
 */
package app.location4;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.user.UserRepository;
import app.mapping.MultiTypeMapper;

import extensions.ViewExtensions;
import io.reactivex.disposables.CompositeDisposable;


public class LocationViewModel extends AndroidViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public LocationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public MutableLiveData<SingleEvent<Boolean>> busyState = new MutableLiveData<>();

    public final LiveData<String> observeAddress(ResourceManager resourceManager) {
        Application application = getApplication();
        // Each call starts a new fetchMobUser stream and wraps it in a new LiveData, so callers
        // should observe the returned value rather than call again.
        return ViewExtensions.toLiveData(UserRepository.fetchMobUser(application).map(MultiTypeMapper.userNameMapper), resourceManager);
    }

    @Override
    public void onCleared() {
        // Disposing before super.onCleared cancels every subscription added to disposables once
        // the owner is gone.
        disposables.dispose();
        super.onCleared();
    }
}
