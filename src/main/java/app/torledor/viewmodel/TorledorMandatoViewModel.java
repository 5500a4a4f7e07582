/*
 * Keeps LiveData for a mandate response and for the personal-data privacy consents, and loads the
 * consents through TorledorRepository with RxJava. The request runs on the io scheduler and is
 * mapped into TelepedaggiPVPrivacyModel values. It is observed on the main thread, where
 * TorledorDataObserver posts the list. Every subscription is added to disposables, which onCleared
 * disposes when the ViewModel ends.
 */
package app.torledor.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;

import java.util.List;
import java.util.UUID;
import app.core2.SingleEvent;
import app.dispatch.ConsentMapperLambdas;
import app.network.NetworkException;
import app.parking3.LiveDataCallback;
import app.resource.ResourceManager;
import app.torledor.TorledorRepository;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class TorledorMandatoViewModel extends AndroidViewModel {
    public CompositeDisposable disposables;
    public MutableLiveData<TelepedaggiMandatoResponseModel> mandatoResponseLiveData;
    public MutableLiveData<List<TelepedaggiPVPrivacyModel>> privacyListLiveData;

    public TorledorMandatoViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.privacyListLiveData = new MutableLiveData<>();
        this.mandatoResponseLiveData = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }

    /**
     * The privacy consents of the personal data (the signing step's checkboxes): the list arrives
     * in privacyListLiveData (TorledorDataObserver kind 1), a network error in errorLiveData; the
     * loading shows until either.
     */
    public final MutableLiveData<List<TelepedaggiPVPrivacyModel>> getListaConsensiPrivacyAnagrafica(ResourceManager resourceManager,
            MutableLiveData<SingleEvent<NetworkException>> errorLiveData) {
        ResourceManager.Companion.showLoading$default(resourceManager, false, 1, null);
        // Each call sends a newly generated random UUID with the request, so no two calls share an
        // identifier; "APP" is passed as is.
        String uuid = UUID.randomUUID().toString();
        Single<List<TelepedaggiPVPrivacyModel>> consents = TorledorRepository.api.api.getPrivacyConsents(uuid, "APP")
                .map(ConsentMapperLambdas.CONSENSI_TO_PRIVACY_MODELS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Errors go to LiveDataCallback kind 8 with errorLiveData. Each call adds a new
        // subscription, so overlapping calls run side by side, and whichever finishes last sets
        // the list.
        disposables.add(consents.subscribe(new TorledorDataObserver(this, resourceManager, 1), new LiveDataCallback(resourceManager, errorLiveData, 8)));
        // The same LiveData instance comes back right away, before the result arrives, so callers
        // must observe it to get the list.
        return privacyListLiveData;
    }

    @Override
    protected void onCleared() {
        // After dispose, a later add to this CompositeDisposable disposes the new subscription at
        // once, so nothing started after clearing keeps running.
        disposables.dispose();
        super.onCleared();
    }
}
