/*
 * Holds the state of editing a customer's toll product: the loaded pocket model in
 * productLiveData, its list of additional services and the service the user picked. getProduct
 * loads the product and hands this view model to PocketSelectionCallback. applyServiceSelection
 * edits additionalServices by matching the picked service's id and republishes the model.
 * resetViewModel wipes that state for a fresh start, and disposables is cleared both on reset and
 * when the view model is destroyed.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;

import java.util.ArrayList;
import java.util.Iterator;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;
import app.resource.ResourceManager;
import app.torledor.TorledorRepository;
import beltano.viewmodel.ResultHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPocketProcessModel;

public final class TorledorProductViewModel extends androidx.lifecycle.AndroidViewModel {
   /**
    * Set by every applyServiceSelection call, even when no service matched; cleared only by
    * resetViewModel.
    */
   public boolean changed;
   public TorledorProdottoModel product;
   public boolean ready;
   public int selectedIndex;
   public TorledorServiziAggiuntiviModel selectedService;
   public TorledorServiziAggiuntiviModel pendingService;
   public MutableLiveData<TorledorProdottoPocketModel> productLiveData;
   public ArrayList<TorledorServiziAggiuntiviModel> additionalServices;
   public CompositeDisposable disposables;
   /**
    * The business offer screen's edits (ScreenUpdateObserver reads them): devices were added in this visit, and the
    * promiscuo-use service was chosen. The added count is selectedIndex, the device service pendingService, the
    * promiscuo service selectedService.
    */
   public boolean devicesAdded;
   public boolean promiscuoSelected;

   public TorledorProductViewModel(Application app) {
      super(app);
      Intrinsics.checkNotNullParameter(app, "application");
      this.productLiveData = new MutableLiveData<>();
      this.additionalServices = new ArrayList<>();
      this.disposables = new CompositeDisposable();
   }

   @Override
   public void onCleared() {
      // Clearing first keeps a late load result from reaching a view model that is being
      // destroyed.
      this.disposables.clear();
      super.onCleared();
   }

   // Removes the selected service from the list, or marks it for deletion when it is already active.
   public final void applyServiceSelection(boolean isAttiva) {
      // With isAttiva false the matching service is removed from the list outright. If
      // selectedService is null the id compared is null, so the first service whose id is null is
      // removed.
      if (!isAttiva) {
         TorledorServiziAggiuntiviModel found = null;
         Iterator<TorledorServiziAggiuntiviModel> iterator = this.additionalServices.iterator();
         while (iterator.hasNext()) {
            TorledorServiziAggiuntiviModel candidate = iterator.next();
            String id = candidate.getId();
            TorledorServiziAggiuntiviModel selected = this.selectedService;
            if (Intrinsics.areEqual(id, selected == null ? null : selected.getId())) {
               found = candidate;
               // Only the first service with a matching id is handled.
               break;
            }
         }
         if (found != null) {
            this.additionalServices.remove(found);
         }
      } else if (this.selectedService != null) {
         TorledorServiziAggiuntiviModel found = null;
         Iterator<TorledorServiziAggiuntiviModel> iterator = this.additionalServices.iterator();
         while (iterator.hasNext()) {
            TorledorServiziAggiuntiviModel candidate = iterator.next();
            String id = candidate.getId();
            TorledorServiziAggiuntiviModel selected = this.selectedService;
            if (Intrinsics.areEqual(id, selected == null ? null : selected.getId())) {
               found = candidate;
               break;
            }
         }
         if (found != null) {
            found.setModifica("DEL");
         }
      }
      this.changed = true;
      // The current list is attached to the model the LiveData already holds, and the same object
      // is posted again so observers are notified; before any product has loaded the value is null
      // and nothing is posted.
      TorledorProdottoPocketModel model = this.productLiveData.getValue();
      if (model != null) {
         model.setAdditionalSeriviceList(this.additionalServices);
      }
      if (model != null) {
         this.productLiveData.postValue(model);
      }
   }

   /**
    * Loads the customer's product and lets PocketSelectionCallback pick the pocket of the offer being
    * changed (and the pending process, when there are changes) into productLiveData.
    */
   public final void getProduct(boolean hasChanges, TelepedaggiPVPocketProcessModel initialPocket, TelepedaggiPVActualOffersProcessModel actualOffers, int deviceCount, ResourceManager resourceManager) {
      // initialPocket is not checked and may be null; actualOffers and resourceManager must not
      // be.
      Intrinsics.checkNotNullParameter(actualOffers, "actualOffers");
      Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
      ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
      // Failures go to ResultHandler with case 15, which receives the same resourceManager as the
      // success callback.
      this.disposables.add(TorledorRepository.getPocketProduct(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new PocketSelectionCallback(this, hasChanges, initialPocket, actualOffers, deviceCount, resourceManager), new ResultHandler(resourceManager, 15)));
   }

   /** Drops the edits, so the next visit starts from the loaded product again. */
   public final void resetViewModel() {
      // clear, unlike dispose, leaves the container usable, so getProduct can add subscriptions
      // after a reset.
      this.disposables.clear();
      this.changed = false;
      this.devicesAdded = false;
      this.promiscuoSelected = false;
      this.product = null;
      this.ready = false;
      this.selectedIndex = 0;
      this.selectedService = null;
      this.pendingService = null;
      this.additionalServices = new ArrayList<>();
      // A new LiveData instance replaces the old one, so observers registered on the previous
      // instance get nothing more and must observe the new field.
      this.productLiveData = new MutableLiveData<>();
   }
}
