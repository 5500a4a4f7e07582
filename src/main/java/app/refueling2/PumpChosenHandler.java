/*
 * Runs when a pump is picked. It records the pump in the view model, publishes it along with six
 * amount choices, moves the flow to the AMOUNT step and redraws the fragment. The first time per
 * fragment instance it also tracks screen rifornimenti_4 with source and station id.
 * RefuelingStateObserver type 0 clears pumpInfoShown when the flow returns to the PUMP step, so
 * the screen is tracked again on the next pick.
 */
package app.refueling2;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Bundle;

import com.EldaZa.us.core.analytics.model.USAnalyticsModule;

import it.nornevel.move.core.refueling.model.RefuelingAmountModel;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;

import app.analytics.AnalyticsTracker;
import app.refueling3.RefuelingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class PumpChosenHandler extends Lambda implements Function1 {
   public final RefuelingDetailFragment fragment;

   public PumpChosenHandler(RefuelingDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      RefuelingPumpModel pump = (RefuelingPumpModel)o;
      Intrinsics.checkNotNullParameter(pump, "it");
      RefuelingViewModel viewModel = this.fragment.getViewModel();
      Intrinsics.checkNotNullParameter(pump, "pump");
      // The field is what AmountAnalyticsHandler reads later when building the operation; LiveData
      // setValue must run on the main thread, as a click callback does.
      viewModel.refuelingPumpModel = pump;
      viewModel.selectedPump.setValue(pump);
      // The amount list is rebuilt on every pick with every entry unchecked, so an earlier amount
      // choice is dropped. Ids run from "1" to "6", and the last entry has the label PIENO with
      // value 100.
      viewModel.amounts.setValue(CollectionsKt.listOf(new RefuelingAmountModel[]{new RefuelingAmountModel("1", "5\u20ac", 5, false), new RefuelingAmountModel("2", "10\u20ac", 10, false), new RefuelingAmountModel("3", "20\u20ac", 20, false), new RefuelingAmountModel("4", "40\u20ac", 40, false), new RefuelingAmountModel("5", "50\u20ac", 50, false), new RefuelingAmountModel("6", "PIENO", 100, false)}));
      RefuelingDetailFragment fragment = this.fragment;
      // The step is set before showCurrentStep and refreshView so both read AMOUNT.
      fragment.getViewModel().setStep(RefuelingViewModel.RefuelingStep.AMOUNT);
      fragment.showCurrentStep();
      fragment.refreshView();
      if(!fragment.pumpInfoShown) {
         fragment.pumpInfoShown = true;
         Bundle arguments = fragment.getArguments();
         String sourceName = null;
         RefuelingModel refueling;
         if(arguments == null) {
            refueling = null;
         } else {
            refueling = (RefuelingModel)arguments.getParcelable("ARG_REFUELING");
         }

         Bundle sourceArguments = fragment.getArguments();
         if(sourceArguments != null) {
            sourceName = sourceArguments.getString("SOURCE_NAME");
         }

         // SOURCE_NAME "map" becomes "mappa" and "list" becomes "elenco distributori"; anything
         // else, including a missing value, gives an empty label.
         boolean fromMap = Intrinsics.areEqual(sourceName, "map");
         String refuelingId = "";
         String sourceLabel;
         if(fromMap) {
            sourceLabel = "mappa";
         } else if(Intrinsics.areEqual(sourceName, "list")) {
            sourceLabel = "elenco distributori";
         } else {
            sourceLabel = "";
         }

         // A missing argument or null id leaves refuelingId as the empty string.
         if(refueling != null) {
            String id = refueling.getRefuelingId();
            if(id != null) {
               refuelingId = id;
            }
         }

         Intrinsics.checkNotNullParameter(sourceLabel, "sourceName");
         Intrinsics.checkNotNullParameter(refuelingId, "refuelingId");
         USAnalyticsModule module = new USAnalyticsModule();
         // source_type is constant; only source_name and petrolstation_id vary between picks.
         module.addValue("source_type", "distributori");
         module.addValue("source_name", sourceLabel);
         module.addValue("petrolstation_id", refuelingId);
         AnalyticsRifornimenti4 screen = new AnalyticsRifornimenti4();
         if(AnalyticsTracker.instance == null) {
            AnalyticsTracker.instance = new AnalyticsTracker();
         }

         AnalyticsTracker tracker = AnalyticsTracker.instance;
         Intrinsics.checkNotNull(tracker);
         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         tracker.trackView(context, screen, module.getParams());
      }

      return Unit.INSTANCE;
   }
}
