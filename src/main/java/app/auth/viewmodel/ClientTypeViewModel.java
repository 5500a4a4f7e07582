/*
 * Holds the client-type response as observable state for a screen, with a disposable container
 * that collects its subscriptions and is emptied when the ViewModel ends.
 */
package app.auth.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.network.model.TipoClienteResponse;
import io.reactivex.disposables.CompositeDisposable;

public final class ClientTypeViewModel extends AndroidViewModel {
    public final MutableLiveData<TipoClienteResponse> clientType = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ClientTypeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing cancels every collected subscription, so none posts into clientType once the
        // ViewModel is gone.
        this.disposables.clear();
    }
}
