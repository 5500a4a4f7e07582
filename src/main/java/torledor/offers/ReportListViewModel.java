/*
 * Loads a short list of ticket reports for the contract on request and publishes it in reportings.
 * The loading indicator is shown while the call runs. Errors go to a ResultConsumer built with the
 * resource manager, the caller's error LiveData and 7.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.core2.SingleEvent;
import app.network.NetworkException;
import app.resource.ResourceManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingListModel;
import torledor.postvendita.LanroTorContractApi;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public final class ReportListViewModel extends AndroidViewModel {
    public CompositeDisposable disposables;
    public MutableLiveData<List<TelepedaggiPVReportingModel>> reportings;

    public ReportListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        this.disposables = new CompositeDisposable();
        this.reportings = new MutableLiveData<>();
    }

    /**
     * Loads the latest ticket reports of the contract (two, all states, as the claims landing does)
     * into reportings; a failure goes to errorLiveData.
     */
    public final void getReportListFromVersione2(final ResourceManager resourceManager, final MutableLiveData<SingleEvent<NetworkException>> errorLiveData) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        // Loading is shown before subscribing. The success callback hides it, and the error path
        // is left to ResultConsumer.
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        this.disposables.add(LanroTorContractApi.loadTicketReports(2, 0, "TUTTI").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                    this.reportings.postValue(((TelepedaggiPVReportingListModel) model).getReportingList());
                }, new ResultConsumer(resourceManager, errorLiveData, 7)));
    }

    @Override
    protected void onCleared() {
        // Unlike dispose, clear leaves the composite usable, so later adds still subscribe
        // normally. Here it runs before super.onCleared().
        this.disposables.clear();
        super.onCleared();
    }
}
