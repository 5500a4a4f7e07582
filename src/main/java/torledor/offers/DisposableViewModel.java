/*
 * Starts two network loads for screens and returns each result in a new LiveData made per call, so
 * callers observe the instance the method returns rather than a shared field. Each load shows
 * progress first, runs the request on the io scheduler and delivers on the Android main thread.
 * Its subscription goes into the shared disposables container. Success goes to a LiveDataCallback
 * or sets the value directly. Failures go to a ResultConsumer whose case index picks the error
 * handling.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.core2.SingleEvent;
import app.network.NetworkException;
import app.parking3.LiveDataCallback;
import app.resource.ResourceManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovementSummaryModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import torledor.postvendita.LanroTorContractApi;

public final class DisposableViewModel extends AndroidViewModel {
   /**
    * Collects the subscriptions of both loaders so they can be cancelled together through this one
    * container.
    */
   public CompositeDisposable disposables;

   public DisposableViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.disposables = new CompositeDisposable();
   }

   /**
    * Loads the detail of report idSegnalazione; the returned LiveData gets it (LiveDataCallback's
    * request-model branch, which hides progress), a failure goes to errorLiveData.
    */
   public final LiveData<TelepedaggiPVSegnalationRequestModel> bindLiveData(final ResourceManager resourceManager, final String idSegnalazione, final MutableLiveData<SingleEvent<NetworkException>> errorLiveData) {
      // Only resourceManager is checked here; a null errorLiveData is caught later by
      // ResultConsumer case 0, and only if the request fails.
      Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
      final MutableLiveData<TelepedaggiPVSegnalationRequestModel> detail = new MutableLiveData<>();
      ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
      // ResultConsumer case 0 hides progress, logs the failure and forwards it only when it is a
      // NetworkException.
      this.disposables.add(LanroTorContractApi.loadSegnalationRequest(idSegnalazione).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new LiveDataCallback(resourceManager, detail, 29), new ResultConsumer(resourceManager, errorLiveData, 0)));
      return detail;
   }

   /**
    * Loads one page of the movement summary (limit from offset, narrowed by filter when given) into
    * the returned LiveData; progress shows on resourceManager when there is one, a network failure
    * goes to errorLiveData (TelepedaggiToolsDialog).
    */
   public final LiveData<TelepedaggiPVMovementSummaryModel> loadMovementSummary(int limit, int offset, final ResourceManager resourceManager,
         final MutableLiveData<SingleEvent<NetworkException>> errorLiveData, TelepedaggiFilterMovementSelectionModel filter) {
      final MutableLiveData<TelepedaggiPVMovementSummaryModel> summary = new MutableLiveData<>();
      // Unlike bindLiveData, this loader accepts a null resourceManager and then shows no
      // progress; ResultConsumer case 14 also skips hiding progress when the manager is null.
      if (resourceManager != null) {
         ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
      }
      this.disposables.add(LanroTorContractApi.loadMovementSummary(limit, offset, filter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(model -> {
                 if (resourceManager != null) {
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                 }
                 // setValue is allowed here because observeOn delivers on the main thread;
                 // LiveData.setValue throws when called from any other thread.
                 summary.setValue(model);
              }, new ResultConsumer(resourceManager, errorLiveData, 14)));
      return summary;
   }
}
