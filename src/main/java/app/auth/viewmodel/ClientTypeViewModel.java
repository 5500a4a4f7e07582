package app.auth.viewmodel;

import a6.l0_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.network.model.TipoClienteResponse;

/**
 * Holds the client type response. Subscriptions are collected in disposables so they can be
 * dropped when cleared.
 */
public final class ClientTypeViewModel extends AndroidViewModel {
    public final MutableLiveData<TipoClienteResponse> clientType = new MutableLiveData<>();
    public final vc.a_2 disposables = new vc.a_2(0);

    public ClientTypeViewModel(Application application) {
        super(application);
        l0_2.e(application, "application");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unlike RegistrationViewModel2, this calls c() on the disposables after
        // super.onCleared().
        this.disposables.c();
    }
}
