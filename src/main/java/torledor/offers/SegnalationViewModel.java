/*
 * Loads one segnalation request and reports its device as found, publishing the current request on
 * submitResult. Both calls show progress, run the network work on Schedulers.io() and deliver on
 * the main thread. Success goes to SegnalationSubmitConsumer, and failure goes to ResultConsumer
 * along with the caller's errorLiveData. doOnDeviceFound reads the device from the request already
 * in submitResult, so loadSegnalationRequest has to fill it first.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;
import app.core2.SingleEvent;
import app.network.NetworkException;
import app.resource.ResourceManager;
import com.EldaZa.us.mobility.network.model.tlpd.DispositivoRitrovatoRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.UUID;
import torledor.postvendita.LanroTorContractApi;

public final class SegnalationViewModel extends AndroidViewModel
{
    public CompositeDisposable disposables;
    /**
     * Holds the last loaded request; doOnDeviceFound reads the device from here.
     */
    public MutableLiveData<TelepedaggiPVSegnalationRequestModel> submitResult;
    
    public SegnalationViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
        this.submitResult = new MutableLiveData<TelepedaggiPVSegnalationRequestModel>();
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    /** Loads the report (claim) with the given number into submitResult; a failure goes to errorLiveData. */
    public final void loadSegnalationRequest(final ResourceManager resourceManager, final MutableLiveData<SingleEvent<NetworkException>> errorLiveData, final String requestNumber) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // Uses the kind 0 consumer, so the result is posted before the progress is hidden.
        this.disposables.add(LanroTorContractApi.loadSegnalationRequest(requestNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SegnalationSubmitConsumer(this, resourceManager), new ResultConsumer(resourceManager, errorLiveData, 0)));
    }

    /**
     * Tells the server that the device of the loaded report was found (ticket requestNumber), then
     * reloads the report into submitResult so the screen shows its new state.
     */
    public final void doOnDeviceFound(final ResourceManager resourceManager, final MutableLiveData<SingleEvent<NetworkException>> errorLiveData, final String requestNumber) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(requestNumber, "requestNumber");
        final TelepedaggiPVSegnalationRequestModel request = this.submitResult.getValue();
        // When nothing is loaded yet, or the device is null, String.valueOf turns the null into
        // the text null, and that text is sent as the device.
        final String device = String.valueOf(request != null ? request.getDispositivo() : null);
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // Sends a fresh random UUID string and the literal APP. andThen subscribes to the reload
        // only after the report call completes, so a failed report skips the reload and goes
        // straight to ResultConsumer.
        this.disposables.add(LanroTorContractApi.apiService.api.reportDeviceFound(device, LanroTorContractApi.contractId, new DispositivoRitrovatoRequest(requestNumber), UUID.randomUUID().toString(), "APP")
                .andThen(LanroTorContractApi.loadSegnalationRequest(requestNumber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SegnalationSubmitConsumer(resourceManager, this), new ResultConsumer(resourceManager, errorLiveData, 0)));
    }
}
