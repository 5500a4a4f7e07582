/*
 * Fetches the contract's movement statistics, maps the response to TelepedaggiPVStatisticData and
 * publishes it in statisticsLiveData, one LiveData shared by every call. Each call shows progress
 * and adds one more subscription to disposables. The success and failure callbacks both receive
 * the same ResourceManager.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStatisticData;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;
import app.core2.SingleEvent;
import app.network.NetworkException;
import app.resource.ResourceManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.UUID;
import torledor.postvendita.LanroTorContractApi;
import app.parking3.LiveDataCallback;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;

public final class StatisticDataViewModel extends AndroidViewModel
{
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<TelepedaggiPVStatisticData> statisticsLiveData = new MutableLiveData<>();

    public StatisticDataViewModel(
        Application application)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /** Loads the contract's movement statistics into statisticsLiveData; a failure goes to errorLiveData. */
    public final void observeStatistics(final ResourceManager resourceManager, final MutableLiveData<SingleEvent<NetworkException>> errorLiveData) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // Each request sends a fresh random UUID string together with the contract id from
        // LanroTorContractApi's shared field. The mapper sits upstream of observeOn, so mapping
        // runs on the io scheduler and only the mapped model reaches the main thread, where
        // LiveDataCallback case 3 stores it and ResultConsumer case 1 handles failures.
        this.disposables.add(LanroTorContractApi.apiService.api.getMovementStatistics(LanroTorContractApi.contractId, UUID.randomUUID().toString(), "APP")
                .map(LanroTorModelMappersKt.mapDatiStatisticiResponseToTelepedaggiPVStatisticData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataCallback(resourceManager, this.statisticsLiveData, 3), new ResultConsumer(resourceManager, errorLiveData, 1)));
    }
}
