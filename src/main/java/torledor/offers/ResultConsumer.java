/*
 * One RxJava Consumer class serves as many subscription callbacks, with caseIndex choosing the
 * behaviour each time accept runs. Failure cases take a Throwable and hide the progress shown by
 * the caller. Some also log through Timber, and they post the failure to the error LiveData only
 * when it is a NetworkException. Result cases take the loaded value, hide progress and post it,
 * either bare or wrapped in a SingleEvent. resourceManager, liveData and caseIndex are fixed at
 * construction, and what liveData carries depends on the case.
 */
package torledor.offers;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;
import app.network.NetworkException;
import app.resource.ResourceManager;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovementSummaryModel;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.MutableLiveData;

public final class ResultConsumer implements Consumer {

  /**
   * Must be non-null in every case except 12, 13, 14 and 17, which skip hiding progress when it is
   * null; elsewhere a null value makes the check at the start of the case throw.
   */
  public final ResourceManager resourceManager;

  /**
   * Raw type: failure cases post SingleEvent-wrapped NetworkExceptions to it, result cases the
   * loaded value, bare or wrapped depending on the case.
   */
  public final MutableLiveData liveData;

  @Override
  public final void accept(Object param) {
    // A caseIndex outside 0 to 21, including negative values, falls to the default branch, which
    // casts param to String; for example index 22 given a Throwable throws ClassCastException.
    switch (this.caseIndex) {
      case 0: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        // param must match the case's expected type; a success value routed to a failure case
        // fails on this cast.
        final Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        // Progress is hidden before the type test, so it goes away for any failure, not only
        // network ones.
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        Timber.d(
            "TelepedaggiPVReportingDetailViewModel, " + throwable,
            new Object[0]);
        // Only a NetworkException reaches the screen; any other Throwable ends here after being
        // logged.
        if (throwable instanceof NetworkException) {
          // A new SingleEvent is built for each failure, so two failures post two distinct values.
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      // Error handler of StatisticDataViewModel.observeStatistics; unlike case 0 it forwards the
      // error before logging it.
      case 1: {
        final ResourceManager resourceManager = this.resourceManager;
        final Throwable throwable = (Throwable)param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
        }
        Timber.d("TelepedaggiPVStatisticDataViewModel, " + throwable, new Object[0]);
        return;
      }
      // Cases 2 and 4 behave the same: progress is hidden, then the exported document is posted
      // wrapped in a SingleEvent.
      case 2: {
        final ResourceManager resourceManager = this.resourceManager;
        final MutableLiveData exportedFile = this.liveData;
        final MediaDocument document = (MediaDocument) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$manager");
        Intrinsics.checkNotNullParameter(exportedFile, "$exportedFile");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        // postValue hands the value to the main thread later; if two values are posted before that
        // runs, observers see only the last.
        exportedFile.postValue(new SingleEvent(document));
        return;
      }
      // Cases 3, 5, 9 and 21 log nothing, so a failure that is not a NetworkException leaves no
      // trace beyond the hidden progress.
      case 3: {
        final ResourceManager resourceManager = this.resourceManager;
        final Throwable throwable = (Throwable) param;

        Intrinsics.checkNotNullParameter(resourceManager, "$manager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      case 4: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData exportedFile = this.liveData;
        MediaDocument document = (MediaDocument) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$manager");
        Intrinsics.checkNotNullParameter(exportedFile, "$exportedFile");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        exportedFile.postValue(new SingleEvent(document));
        return;
      }
      case 5: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        final Throwable throwable = (Throwable)param;
        Intrinsics.checkNotNullParameter(resourceManager, "$manager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      // The label given to the null check only shapes the exception message; otherwise this
      // matches case 0 apart from the log text.
      case 6: {
        final ResourceManager resourceManager = this.resourceManager;
        final Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$erroLiveData");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        Timber.d("TelepedaggiPVStoricReportingViewModel, " + throwable, new Object[0]);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      // Logs, then forwards only a NetworkException; having no early return changes nothing since
      // no code follows.
      case 7: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        final Throwable throwable = (Throwable)param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        Timber.d("TelepedaggiPVSupportLandingViewModel , " + throwable, new Object[0]);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
        }
        return;
      }
      // Cases 8 and 11 are the same: log first, then hide progress, then forward only a
      // NetworkException.
      case 8: {
        final ResourceManager resourceManager = this.resourceManager;
        final Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$erroLiveData");
        Timber.d("TelepedaggiPVSupportViewModel, " + throwable, new Object[0]);
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      case 9: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        final Throwable throwable = (Throwable)param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      // The ticket number string is posted bare, not in a SingleEvent, so liveData for this case
      // must hold a String.
      case 10: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        String numTicket = (String) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$numTicket");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        liveData.postValue(numTicket);
        return;
      }
      case 11: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        Timber.d("TelepedaggiPVSupportViewModel, " + throwable, new Object[0]);
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      // Like cases 13, 14 and 17, resourceManager may be null here; the summary model is posted
      // bare.
      case 12: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        TelepedaggiPVMovementSummaryModel obj = (TelepedaggiPVMovementSummaryModel)param;

        Intrinsics.checkNotNullParameter(liveData, "$movementLiveData");
        if (resourceManager != null) {
          ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        }

        liveData.postValue(obj);

        return;
      }
      // Only the error LiveData must be non-null here; with a null resourceManager the progress
      // step is skipped.
      case 13: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        if (resourceManager != null) {
          ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        }
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
        }
        Timber.d("TelepedaggiPVToolsViewModel, " + throwable, new Object[0]);
        return;
      }
      // DisposableViewModel.loadMovementSummary uses this case, which accepts a null
      // resourceManager just as that method does.
      case 14: {
        final ResourceManager resourceManager = this.resourceManager;
        final Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        if (resourceManager != null) {
          ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        }
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
        }
        Timber.d("TelepedaggiPVTrackingDeviceDialogViewModel, " + throwable, new Object[0]);
        return;
      }
      // The contacts model is posted bare after progress is hidden.
      case 15: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        TelepedaggiPVContattiModel contactModel = (TelepedaggiPVContattiModel) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$contactModel");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        liveData.postValue(contactModel);
        return;
      }
      // The invoice document is wrapped in a SingleEvent, like the exported files of cases 2 and
      // 4.
      case 16: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        MediaDocument invoice = (MediaDocument) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$invoice");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        liveData.postValue(new SingleEvent(invoice));
        return;
      }
      // Only liveData is checked, as in cases 13 and 14; the log comes before the null-tolerant
      // hide step.
      case 17: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        final Throwable throwable = (Throwable)param;
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        Timber.d("TelepedaggiPostSaleActivityViewModel, " + throwable, new Object[0]);
        if (resourceManager != null) {
          ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        }
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
        }
        return;
      }
      // Cases 18 and 20 are the same, log text included: both objects must be non-null, and a
      // NetworkException is forwarded after logging and hiding progress.
      case 18: {
        final ResourceManager resourceManager = this.resourceManager;
        final Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        Timber.d("TelepedaggiProfileViewModel, " + throwable, new Object[0]);
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      // Reached through the two-argument constructor; the device is posted before progress is
      // hidden, the reverse of the other result cases.
      case 19: {
        MutableLiveData liveData = this.liveData;
        ResourceManager resourceManager = this.resourceManager;
        TelepedaggiPVDeviceModel device = (TelepedaggiPVDeviceModel) param;
        Intrinsics.checkNotNullParameter(liveData, "$deviceLiveData");
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        liveData.postValue(new SingleEvent(device));
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        return;
      }
      case 20: {
        final ResourceManager resourceManager = this.resourceManager;
        final Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        Timber.d("TelepedaggiProfileViewModel, " + throwable, new Object[0]);
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      case 21: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        final Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$errorLiveData");
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        if (throwable instanceof NetworkException) {
          liveData.postValue(new SingleEvent(throwable));
          return;
        }
        return;
      }
      // Any caseIndex above 21 or below 0 lands here and reads param as a String.
      default: {
        ResourceManager resourceManager = this.resourceManager;
        MutableLiveData liveData = this.liveData;
        String url = (String) param;
        final int DEFAULT_KIND = CanonicalNameViewModel.DEFAULT_KIND;
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(liveData, "$convezioneLiveData");
        // A null url skips the post, yet progress is still hidden below.
        if (url != null) {
          liveData.postValue(url);
        }
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
      }
    }
  }

  /**
   * Fixes caseIndex to 19, so this constructor suits only the device result callback; its argument
   * order puts liveData first.
   */
  public ResultConsumer(MutableLiveData liveData, ResourceManager resourceManager) {
    this.caseIndex = 19;
    this.liveData = liveData;
    this.resourceManager = resourceManager;
  }

  /**
   * Takes the case as an argument; the switch has only a default branch, so every index stores
   * both fields the same way.
   */
  public ResultConsumer(ResourceManager resourceManager, MutableLiveData liveData, int caseIndex) {
    this.caseIndex = caseIndex;
    switch (caseIndex) {
      default:
        this.resourceManager = resourceManager;
        this.liveData = liveData;
    }
  }

  // Selects which of the shared callbacks this instance runs.
  public final int caseIndex;
}
