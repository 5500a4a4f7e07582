/*
 * LiveData observer for the detail fragment, with type choosing its role. Type 0 reacts to a Unit
 * signal by resetting the flow to the PUMP step. Any other type, as created by
 * AmountAnalyticsHandler with type 1, receives a completed RefuelingOperationModel and navigates
 * to the payment recap.
 */
package app.refueling2;

import androidx.lifecycle.Observer;

import it.nornevel.move.core.refueling.model.RefuelingOperationModel;

import app.nav.event.RefuelingPaymentNavEventData;
import app.nav.event.NavigationEvent;
import app.dialog.NavigableFragment;
import app.refueling3.RefuelingViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RefuelingStateObserver implements Observer {
   public final int type;
   public final RefuelingDetailFragment fragment;

   public RefuelingStateObserver(RefuelingDetailFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0: {
         RefuelingDetailFragment fragment = this.fragment;
         Unit unit = (Unit)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Clearing the flag lets PumpChosenHandler track screen rifornimenti_4 again on the next
         // pump pick.
         fragment.pumpInfoShown = false;
         RefuelingViewModel viewModel = fragment.getViewModel();
         RefuelingViewModel.RefuelingStep step = RefuelingViewModel.RefuelingStep.PUMP;
         // Writes the step field directly, then redraws so that showCurrentStep and refreshView
         // both see PUMP.
         viewModel.step = step;
         fragment.showCurrentStep();
         fragment.refreshView();
         return;
      }
      default: {
         NavigableFragment fragment = this.fragment;
         RefuelingOperationModel model = (RefuelingOperationModel)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Intrinsics.checkNotNullExpressionValue(model, "it");
         // The operation model is passed unchanged into the navigation event data; a null emission
         // fails the check above.
         RefuelingPaymentNavEventData data = new RefuelingPaymentNavEventData(model);
         NavigationEvent.RefuelingActivityPaymentRecap event = new NavigationEvent.RefuelingActivityPaymentRecap<>("NAV_ACTION_REFUELING_PAYMENT_RECAP", data);
         fragment.navigate(event);
         return;
      }
      }
   }
}
