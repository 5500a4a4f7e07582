/*
 * Returns the user to login from WaitPgFragment. If a fragment tagged LoginFragment is found, the
 * back stack is popped to it. Otherwise one entry is popped and a login-activity event is posted.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.nav.event.MarkerNavEventData;
import app.nav.event.NavigationEvent;

public final class PopLoginFragmentAction extends Lambda implements Function0 {
   public final WaitPgFragment fragment;

   public PopLoginFragmentAction(WaitPgFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      Unit popped;
      // The lookup uses only the activity's support fragment manager, so a login fragment held in
      // a child fragment manager is not found.
      if (this.fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("LoginFragment") == null) {
         popped = null;
      } else {
         this.fragment.popBackStackTo("LoginFragment");
         popped = Unit.INSTANCE;
      }

      // No login screen on the back stack: go back and open the login activity.
      if (popped == null) {
         WaitPgFragment waitFragment = this.fragment;
         waitFragment.requireActivity().getSupportFragmentManager().popBackStack();
         NavigationEvent.AuthActivityLogin loginEvent = new NavigationEvent.AuthActivityLogin<>(new MarkerNavEventData(), null, 2);
         waitFragment.postNavEvent(loginEvent);
      }

      return Unit.INSTANCE;
   }
}
