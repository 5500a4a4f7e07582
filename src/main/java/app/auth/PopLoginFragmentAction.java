package app.auth;

import app.nav.event.MarkerNavEventData;
import app.nav.event.NavigationEvent;

/**
 * Callback that returns the wait screen to the login screen.
 */
public final class PopLoginFragmentAction extends ij.i_2 implements hj.a_2 {
   public final WaitPgFragment fragment;

   public PopLoginFragmentAction(WaitPgFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      yi.p_2 popped;
      // Popping is attempted only when a fragment tagged LoginFragment exists.
      if (this.fragment.requireActivity().getSupportFragmentManager().J("LoginFragment") == null) {
         popped = null;
      } else {
         this.fragment.popBackStackTo("LoginFragment");
         popped = yi.p_2.a;
      }

      // No login screen on the back stack: go back and open the login activity.
      if (popped == null) {
         WaitPgFragment waitFragment = this.fragment;
         // Removes this screen before opening login, so back does not return to it.
         waitFragment.requireActivity().getSupportFragmentManager().a0();
         NavigationEvent.AuthActivityLogin loginEvent = new NavigationEvent.AuthActivityLogin<>(new MarkerNavEventData(), null, 2);
         waitFragment.postNavEvent(loginEvent);
      }

      return yi.p_2.a;
   }
}
