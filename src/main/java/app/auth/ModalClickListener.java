/*
 * Handles clicks on the two buttons of the CfAlreadyPresentFragment modal, chosen by variant.
 * Variant 0 stops loading and opens the assistance screen, marked as coming from the menu. Any
 * other variant returns to a "LoginFragment" already in the fragment manager if one is found.
 * Otherwise it tries to pop the back stack down to the first fragment and schedules an
 * AuthTimerTask. After 500 ms that task moves the user to the login flow on the UI thread.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.NavigableFragment;
import timber.log.Timber;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import app.origin.Origin;

import java.util.Timer;
import java.util.TimerTask;

public final class ModalClickListener implements View.OnClickListener {
    public final int variant;
    public final CfAlreadyPresentFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Unit result;
        switch (this.variant) {
            case 0: {
                CfAlreadyPresentFragment fragment = this.owner;
                CfAlreadyPresentFragment.Companion companion = CfAlreadyPresentFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.setLoading(false, false);
                fragment.navigateTo(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
                return;
            }
            default: {
                CfAlreadyPresentFragment fragment = this.owner;
                CfAlreadyPresentFragment.Companion companion = CfAlreadyPresentFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The lookup is by fragment tag, and the cast expects a NavigableFragment. A null
                // result leaves result null, so control falls through to the restart path.
                NavigableFragment navigableFragment = (NavigableFragment) fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("LoginFragment");
                if (navigableFragment != null) {
                    fragment.setLoading(false, false);
                    fragment.popBackStackByTag("LoginFragment", false);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // No login screen to return to: clear the back stack and restart login shortly after
                if (result == null) {
                    try {
                        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                        // get(0) throws on an empty fragment list. The catch below absorbs that,
                        // so the timer is still scheduled.
                        String tag = fragment.requireActivity().getSupportFragmentManager().getFragments().get(0).getTag();
                        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry
                        // is popped together with everything above it.
                        supportFragmentManager.popBackStack(tag, 1);
                    } catch (Exception e) {
                        Timber.d("Cannot clear backstack CFAlreadyPresentModal: " + e, new Object[0]);
                    }
                    // Non-daemon timer, so its thread stays alive until the second task below
                    // calls cancel.
                    Timer timer = new Timer("Authentication activity timer", false);
                    AuthTimerTask timerTask = new AuthTimerTask(fragment);
                    // The 500 ms delay lets the back stack pop settle before AuthTimerTask posts
                    // the login navigation.
                    timer.schedule(timerTask, 500L);
                    // Runs after the task above (or after its cancellation) and ends the timer thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                        }
                    }, 500L);
                    // Kept on the fragment so the scheduled task stays reachable after this
                    // handler returns.
                    fragment.pendingTask = timerTask;
                    return;
                }
                return;
            }
        }
    }

    public ModalClickListener(CfAlreadyPresentFragment fragment, int i) {
        this.variant = i;
        this.owner = fragment;
    }
}
