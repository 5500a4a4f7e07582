/*
 * Wraps AuthEvent.checkIsDataMissing as a one-argument function bound to one AuthEvent: invoke
 * casts its argument to Context and returns that event's Single. checkMissingData builds one of
 * these for each list item.
 */
package app.parking3;

import android.content.Context;

import app.auth.AuthEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MissingDataCheckFunction extends FunctionReferenceImpl implements Function1 {
   public MissingDataCheckFunction(AuthEvent authEvent) {
      super(1, authEvent, AuthEvent.class, "checkIsDataMissing", "checkIsDataMissing(Landroid/content/Context;)Lio/reactivex/Single;", 0);
   }

   @Override
   public Object invoke(Object p1) {
      Context context = (Context)p1;
      return ((AuthEvent)this.receiver).checkIsDataMissing(context);
   }
}
