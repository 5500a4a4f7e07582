/*
 * Gives the amount list radio-style selection. The handler checks only items whose id equals the
 * tapped one, redraws the whole list, then forwards the tapped model to the adapter's onItemClick.
 */
package app.refueling2;

import it.nornevel.move.core.refueling.model.RefuelingAmountModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class AmountSelectionHandler extends Lambda implements Function1 {
   public final RefuelingAmountAdapter adapter;

   public AmountSelectionHandler(RefuelingAmountAdapter adapter) {
      super(1);
      this.adapter = adapter;
   }

   @Override
   public Object invoke(Object o) {
      RefuelingAmountModel selected = (RefuelingAmountModel)o;
      Intrinsics.checkNotNullParameter(selected, "selected");
      Iterator<RefuelingAmountModel> iterator = this.adapter.amounts.iterator();

      while(iterator.hasNext()) {
         RefuelingAmountModel amount = iterator.next();
         // Compares by id, not by identity; because areEqual treats two nulls as equal, items with
         // null ids would all be checked together.
         amount.setChecked(Intrinsics.areEqual(selected.getId(), amount.getId()));
      }

      this.adapter.notifyDataSetChanged();
      this.adapter.onItemClick.invoke(selected);
      return Unit.INSTANCE;
   }
}
