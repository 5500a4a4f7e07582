/*
 * Handles a tap on an amount choice. The first tap per fragment instance tracks screen
 * rifornimenti_5 with the station id. Each tap then stores the amount in the view model and
 * bundles refueling, pump, amount and checkin token into a RefuelingOperationModel. That model is
 * posted to a new LiveData observed by RefuelingStateObserver type 1, which navigates to the
 * payment recap. The view model's refuelingModel and refuelingPumpModel must already be set, the
 * pump one by PumpChosenHandler.
 */
package app.refueling2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.EldaZa.us.core.analytics.model.USAnalyticsModule;

import it.nornevel.move.core.refueling.model.RefuelingAmountModel;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.refueling.model.RefuelingOperationModel;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;

import app.analytics.AnalyticsTracker;
import app.refueling3.RefuelingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AmountAnalyticsHandler extends Lambda implements Function1 {
   public final RefuelingDetailFragment fragment;

   public AmountAnalyticsHandler(RefuelingDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      RefuelingAmountModel model = (RefuelingAmountModel)o;
      Intrinsics.checkNotNullParameter(model, "refuelingAmountModel");
      RefuelingDetailFragment fragment = this.fragment;
      // startButtonShown limits tracking to once per fragment instance; later taps skip straight
      // to the view-model update.
      if(!fragment.startButtonShown) {
         fragment.startButtonShown = true;
         Bundle arguments = fragment.getArguments();
         RefuelingModel refueling;
         if(arguments == null) {
            refueling = null;
         } else {
            refueling = (RefuelingModel)arguments.getParcelable("ARG_REFUELING");
         }

         AnalyticsRifornimenti5 screen = new AnalyticsRifornimenti5();
         String refuelingId;
         // A missing argument bundle, refueling or id falls back to an empty string, so
         // petrolstation_id is always sent.
         if(refueling == null || (refuelingId = refueling.getRefuelingId()) == null) {
            refuelingId = "";
         }

         Intrinsics.checkNotNullParameter(refuelingId, "refuelingId");
         USAnalyticsModule module = new USAnalyticsModule();
         module.addValue("petrolstation_id", refuelingId);
         // Lazily creates the shared tracker on first use.
         if(AnalyticsTracker.instance == null) {
            AnalyticsTracker.instance = new AnalyticsTracker();
         }

         AnalyticsTracker tracker = AnalyticsTracker.instance;
         Intrinsics.checkNotNull(tracker);
         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         tracker.trackView(context, screen, module.getParams());
      }

      RefuelingViewModel viewModel = this.fragment.getViewModel();
      Intrinsics.checkNotNullParameter(model, "amount");
      // Stored before the read-back below, so the refuelingAmountModel check cannot fail on this
      // path.
      viewModel.refuelingAmountModel = model;
      MutableLiveData<RefuelingOperationModel> operation = new MutableLiveData<>();
      RefuelingModel refuelingModel = viewModel.refuelingModel;
      // Kotlin lateinit semantics: an unset refuelingModel throws
      // UninitializedPropertyAccessException, and the following throw is never reached.
      if(refuelingModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("refuelingModel");
         throw null;
      }

      RefuelingPumpModel refuelingPumpModel = viewModel.refuelingPumpModel;
      if(refuelingPumpModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("refuelingPumpModel");
         throw null;
      }

      RefuelingAmountModel refuelingAmountModel = viewModel.refuelingAmountModel;
      if(refuelingAmountModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("refuelingAmountModel");
         throw null;
      }

      String checkinToken = viewModel.checkinToken;
      // The value is set before observe, so LiveData delivers it to the new observer as soon as
      // the view lifecycle is at least STARTED, and navigation follows the tap at once.
      operation.setValue(new RefuelingOperationModel(refuelingModel, refuelingPumpModel, refuelingAmountModel, checkinToken));
      LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
      operation.observe(viewLifecycleOwner, new RefuelingStateObserver(this.fragment, 1));
      return Unit.INSTANCE;
   }
}
