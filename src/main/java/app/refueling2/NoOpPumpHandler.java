/*
 * Pump callback that only requires a non-null RefuelingPumpModel and does nothing else. It keeps
 * no state, so the single INSTANCE can be shared by every caller.
 */
package app.refueling2;

import it.nornevel.move.core.refueling.model.RefuelingPumpModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpPumpHandler extends Lambda implements Function1 {
   public static final NoOpPumpHandler INSTANCE = new NoOpPumpHandler();

   public NoOpPumpHandler() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      // The cast throws ClassCastException for any argument that is not a pump model.
      Intrinsics.checkNotNullParameter((RefuelingPumpModel)o, "it");
      return Unit.INSTANCE;
   }
}
