/*
 * Gives the pump list radio-style selection. The handler updates the checked flag on every pump,
 * redraws the list and then forwards the tapped pump to the adapter's onItemClick.
 */
package app.refueling2;

import it.nornevel.move.core.refueling.model.RefuelingPumpModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class PumpSelectionHandler extends Lambda implements Function1 {
   public final RefuelingPumpAdapter adapter;

   public PumpSelectionHandler(RefuelingPumpAdapter adapter) {
      super(1);
      this.adapter = adapter;
   }

   @Override
   public Object invoke(Object o) {
      RefuelingPumpModel selected = (RefuelingPumpModel)o;
      Intrinsics.checkNotNullParameter(selected, "selected");
      Iterator<RefuelingPumpModel> iterator = this.adapter.pumps.iterator();

      while(iterator.hasNext()) {
         RefuelingPumpModel pump = iterator.next();
         // A pump is checked only when its id matches and its status is AVAILABLE, so tapping an
         // unavailable pump clears every check yet is still forwarded below.
         pump.setChecked(Intrinsics.areEqual(selected.getId(), pump.getId()) && pump.getStatus() == RefuelingPumpModel.Status.AVAILABLE);
      }

      this.adapter.notifyDataSetChanged();
      this.adapter.onItemClick.invoke(selected);
      return Unit.INSTANCE;
   }
}
