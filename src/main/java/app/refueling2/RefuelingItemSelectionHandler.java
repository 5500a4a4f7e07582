/*
 * Row callback that ignores the model it receives. It looks up the refueling at its captured
 * position in the adapter's items and forwards it to onItemClick only when that row has one.
 */
package app.refueling2;

import it.nornevel.move.core.refueling.model.RefuelingModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefuelingItemSelectionHandler extends Lambda implements Function1 {
   public final RefuelingListAdapter adapter;
   public final int position;

   public RefuelingItemSelectionHandler(RefuelingListAdapter adapter, int position) {
      super(1);
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public Object invoke(Object o) {
      // The argument must be non-null even though it is not used again; position must still be
      // valid in items when invoke runs.
      Intrinsics.checkNotNullParameter((RefuelingModel)o, "it");
      RefuelingModel item = this.adapter.items.get(this.position).getRefuelig();
      if(item != null) {
         this.adapter.onItemClick.invoke(item);
      }

      return Unit.INSTANCE;
   }
}
