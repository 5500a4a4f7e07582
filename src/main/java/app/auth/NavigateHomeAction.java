/*
 * Deferred action that posts a HomeActivityStart event from WaitPgFragment and always returns
 * Unit. FragmentObserver stores a new instance in the fragment's navigateHomeAction after login,
 * before fetchData runs.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.dialog.NavigableFragment;
import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;

public final class NavigateHomeAction extends Lambda implements Function0 {
   public final WaitPgFragment fragment;

   public NavigateHomeAction(WaitPgFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      NavigableFragment navigable = this.fragment;
      NavigationEvent.HomeActivityStart homeEvent = new NavigationEvent.HomeActivityStart<>(new HomeNavEventData(null, 1));
      navigable.postNavEvent(homeEvent);
      return Unit.INSTANCE;
   }
}
