/*
 * Starts SessionManager's main-data fetch or logout and hands each result back as LiveData through
 * ViewExtensions.toLiveData, which also receives the caller's ResourceManager. It reads the stored
 * account from AccountProvider. It holds two LiveData fields, and each is also offered as a Kotlin
 * property reference bound to this instance.
 */
package app.recovery;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import extensions.ViewExtensions;
import app.parking.SessionManager;
import app.account.AccountProvider;
import com.EldaZa.us.core.login.internal.model.UserAccount;
import app.resource.ResourceManager;


import io.reactivex.disposables.CompositeDisposable;

public final class CredentialRecoveryDataViewModel extends AndroidViewModel {
    public final Application application;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<SingleEvent<Boolean>> missingDataLiveData = new MutableLiveData<>();
    /**
     * Bound reference whose get() reads missingDataLiveData from this instance on every call.
     */
    public final KProperty0<MutableLiveData<SingleEvent<Boolean>>> missingDataProperty = new MissingDataProperty(this);

    public final MutableLiveData<Boolean> fetchedMainData = new MutableLiveData<>();
    public final KProperty0<MutableLiveData<Boolean>> fetchedMainDataProperty = new FetchedMainDataProperty(this);

    public CredentialRecoveryDataViewModel(Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "app");
        this.application = application;
    }

    /**
     * Each call runs fetchMainData again and wraps what it returns in a new LiveData, so every
     * caller gets its own LiveData.
     */
    public final LiveData<Unit> loadMainData(ResourceManager resourceManager) {
        SessionManager sessionManager = SessionManager.INSTANCE;
        return ViewExtensions.toLiveData(
                sessionManager.fetchMainData(this.getApplication()),
                resourceManager
        );
    }

    /** Ends the session (server logout and local data), as the sign-in screens' logout does; emits once done. */
    public final LiveData<Unit> clearSession(ResourceManager resourceManager) {
        return ViewExtensions.toLiveData(SessionManager.INSTANCE.logout(this.getApplication()), resourceManager);
    }

    /** The account kept by the shared-account provider, if any. */
    public final UserAccount readCurrentUser() {
        // The stored application field is the same object passed to super, so this reads the same
        // context getApplication() returns.
        return AccountProvider.getInstance(this.application).readUserAccount();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // dispose() makes the composite unusable: any disposable added later is disposed at once,
        // which fits a ViewModel that has been cleared.
        this.disposables.dispose();
    }
}
