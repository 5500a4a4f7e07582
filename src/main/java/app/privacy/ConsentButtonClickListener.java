/*
 * Reacts to the three buttons of the consent screen, picked by mode. Mode 0 revokes every consent,
 * mode 1 saves the level the view model holds, and any other value leaves the privacy flow. Revoke
 * and save each log a tap through a shared AnalyticsTracker that is created on first use. They
 * then ask the view model to update the level and hand the resulting LiveData to a
 * ConsentStateObserver, whose mode decides what happens once the update completes. Leaving maps
 * the host's origin through the host's entry-point table. It then either finishes into parking or
 * refuelling or does nothing.
 */
package app.privacy;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.nav.event.NavEventBundleKt;

import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.privacy.PrivacyEntryPoint;
import it.nornevel.move.core.privacy.model.UtentePrivacyLevel;
import it.nornevel.move.core.refueling.RefuelingActivity;

import privacy.PrivacyViewModel;

public final class ConsentButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyConsentFragment host;

    public ConsentButtonClickListener(PrivacyConsentFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // revokes all consents
            case 0: {
                PrivacyConsentFragment host = this.host;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Context context = host.getContext();
                // Tracking only happens while the fragment has a context. A detached host still
                // sends the update below.
                if (context != null) {
                    // The shared tracker is created on the first tap that needs it and reused by
                    // every later one.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analytics = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(analytics);
                    AnalyticsTracker.trackAction$default(analytics, context, "revoca consensi", "tap", "revoca", "button", "button|revoca", "mainpage", "privacy_2", "pos2", null, 512);
                }
                // Observer mode 2 hides the loading indicator and goes back once the denial has
                // been stored.
                host.getViewModel().updatePrivacyLevel(UtentePrivacyLevel.PRIVACY_DENIED, host).observe(host.getViewLifecycleOwner(), new ConsentStateObserver(host, 2));
                return;
            }
            // saves the selected consent level
            case 1: {
                PrivacyConsentFragment host = this.host;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Context context = host.getContext();
                if (context != null) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analytics = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(analytics);
                    AnalyticsTracker.trackAction$default(analytics, context, "salva modifiche consensi", "tap", "salva", "button", "button|salva", "mainpage", "privacy_2", "pos1", null, 512);
                }
                PrivacyViewModel viewModel = host.getViewModel();
                // The level saved is whatever the view model holds in previousLevel. When that is
                // null, nothing is sent and no observer is attached, so the tap only logs.
                UtentePrivacyLevel level = host.getViewModel().previousLevel;
                if (level != null) {
                    // Observer mode 1 hides loading and then routes by the host's origin once the
                    // save completes.
                    viewModel.updatePrivacyLevel(level, host).observe(host.getViewLifecycleOwner(), new ConsentStateObserver(host, 1));
                }
                return;
            }
            // continues to the activity the privacy flow was opened from
            default: {
                PrivacyConsentFragment host = this.host;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                PrivacyEntryPoint origin = host.origin;
                int index;
                // A missing origin gives index -1, which matches neither branch below, so the tap
                // does nothing.
                if (origin == null) {
                    index = -1;
                } else {
                    index = PrivacyConsentFragment.WhenMappings.$SwitchMap$it$nornevel$move$core$privacy$PrivacyEntryPoint[origin.ordinal()];
                }
                // Index 2 leads to parking and index 3 to refuelling. Any other index, 1 included,
                // leaves the screen as it is.
                if (index != 2) {
                    if (index == 3) {
                        // finish() only marks the activity for closing, so requireActivity() still
                        // returns it for starting the next screen.
                        host.requireActivity().finish();
                        Activity activity = host.requireActivity();
                        if (activity != null) {
                            Intent intent = new Intent(activity, RefuelingActivity.class);
                            // A forward bundle carried by the current activity is passed on under
                            // BUNDLE_FORWARD_KEY. When there is none, that extra is left out.
                            Bundle bundle = NavEventBundleKt.getForwardBundle(activity);
                            if (bundle != null) {
                                intent.putExtra("BUNDLE_FORWARD_KEY", bundle);
                            }
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    host.requireActivity().finish();
                    Activity activity = host.requireActivity();
                    FragmentActivity fragmentActivity = host.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    // The parking intent also gets an action-only bundle for NAV_ACTION_PARKING,
                    // which is merged into its extras after the forward bundle.
                    Bundle bundle = NavEventBundleKt.createActionOnlyBundle(fragmentActivity, "NAV_ACTION_PARKING", null, 2);
                    if (activity != null) {
                        Intent intent = new Intent(activity, ParkingActivity.class);
                        Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                        if (forwardBundle != null) {
                            intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                        }
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                return;
            }
        }
    }
}
