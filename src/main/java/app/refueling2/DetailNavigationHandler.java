/*
 * Callback for a tapped refueling in the list. It wraps the model, with source "list", into a
 * refueling-detail navigation event and asks the list fragment to navigate.
 */
package app.refueling2;

import it.nornevel.move.core.refueling.model.RefuelingModel;

import app.dialog.NavigableFragment;
import app.nav.event.NavigationEvent;
import app.nav.event.RefuelingDetailNavEventData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailNavigationHandler extends Lambda implements Function1 {
   public final RefuelingListFragment fragment;

   public DetailNavigationHandler(RefuelingListFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      RefuelingModel model = (RefuelingModel)o;
      Intrinsics.checkNotNullParameter(model, "it");
      NavigableFragment fragment = this.fragment;
      // The action string and the "list" source travel inside the event; the model is passed
      // through unchanged.
      NavigationEvent.RefuelingActivityDetail event = new NavigationEvent.RefuelingActivityDetail<>("NAV_ACTION_REFUELING_DETAIL", new RefuelingDetailNavEventData("list", model));
      fragment.navigate(event);
      return Unit.INSTANCE;
   }
}
