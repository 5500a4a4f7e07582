/*
 * Routes the clicks of the authentication screen's buttons, with one listener per button and the
 * int given at construction choosing the action. Values 0 and 2 hand a NavigationEvent to the
 * fragment's navigate method. Value 1 and every other value build an Intent for
 * AuthenticationActivity themselves, carrying any forward bundle of the current activity plus an
 * action-only bundle that names registration or login. Only the fragment reference is shared, and
 * the listener keeps no state of its own between clicks.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.NavigableFragment;

import extensions.ViewExtensions;

import flow.OriginFlow;

import it.nornevel.move.R;
import it.nornevel.move.core.authentication.AuthenticationActivity;

import kotlin.jvm.internal.Intrinsics;

import app.nav.event.HomeNavEventData;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;

public final class AuthNavClickListener implements View.OnClickListener {
    /**
     * Action selector fixed at construction: 0 is the mandatory data flow, 1 registration, 2 home,
     * and any other value login.
     */
    public final int type;
    public final AuthFragment fragment;

    public AuthNavClickListener(AuthFragment authFragment, int i) {
        this.type = i;
        this.fragment = authFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Type 0 starts the missing mandatory data flow with the TORLEDOR origin.
        if (i == 0) {
            NavigableFragment authFragment = this.fragment;
            AuthFragment.Companion companion = AuthFragment.Companion;
            Intrinsics.checkNotNullParameter(authFragment, "this$0");
            authFragment.navigate(new NavigationEvent.StartMandatoryDataFlowForTorledor(
                    new MissingMandatoryDataFlowNavEventData(OriginFlow.TORLEDOR, false, ViewExtensions.getAuthEvents())));
        } else if (i == 1) {
            Fragment authFragment = this.fragment;
            AuthFragment.Companion companion = AuthFragment.Companion;
            Intrinsics.checkNotNullParameter(authFragment, "this$0");
            // Both calls return the same host activity; requireActivity throws
            // IllegalStateException if the fragment is detached, so this branch needs an attached
            // fragment.
            Activity activity = authFragment.requireActivity();
            FragmentActivity requireActivity = authFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Builds the extras that name the registration action for AuthenticationActivity.
            Bundle bundle = NavEventBundleKt.createActionOnlyBundle(requireActivity, "NAV_ACTION_REGISTRATION", null, 2);
            if (activity != null) {
                Intent intent = new Intent(activity, AuthenticationActivity.class);
                Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                if (forwardBundle != null) {
                    // The current activity's forward bundle is nested under a single key, so it
                    // travels to the next activity as one unit.
                    intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                }
                // Added after the forward bundle; putExtras merges keys, so a key in the action
                // bundle replaces any top-level extra of the same name.
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // Must follow startActivity directly so the slide animation applies to this
                // transition.
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        } else if (i == 2) {
            NavigableFragment authFragment = this.fragment;
            AuthFragment.Companion companion = AuthFragment.Companion;
            Intrinsics.checkNotNullParameter(authFragment, "this$0");
            // Opens the home activity through the fragment's navigation, with the same
            // HomeNavEventData arguments that LoginFallbackLambda uses.
            authFragment.navigate(new NavigationEvent.HomeActivityStart<>(new HomeNavEventData(null, 1)));
        } else {
            Fragment authFragment = this.fragment;
            AuthFragment.Companion companion = AuthFragment.Companion;
            Intrinsics.checkNotNullParameter(authFragment, "this$0");
            Activity activity = authFragment.requireActivity();
            FragmentActivity requireActivity = authFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Same steps as the registration branch, but it names the login action, and no custom
            // transition is set afterwards, so the default animation is used.
            Bundle bundle = NavEventBundleKt.createActionOnlyBundle(requireActivity, "NAV_ACTION_LOGIN", null, 2);
            if (activity != null) {
                Intent intent = new Intent(activity, AuthenticationActivity.class);
                Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                if (forwardBundle != null) {
                    intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                }
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }
}
