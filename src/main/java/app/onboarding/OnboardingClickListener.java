/*
 * Handles the two onboarding buttons: type 0 ends onboarding, and any other type moves the pager
 * to the next page. Both record a tap action in AnalyticsTracker, which is created on first use
 * and then shared through its static instance field. Tracking is skipped when the fragment has no
 * context, but the navigation or page change still happens.
 */
package app.onboarding;

import app.analytics.AnalyticsTracker;

import android.content.Context;
import android.view.View;

import databinding.OnboardingBinding;

import kotlin.jvm.internal.Intrinsics;

import app.nav.event.NavigationEvent;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int type;
    public final OnboardingFragment fragment;

    public OnboardingClickListener(OnboardingFragment onboardingFragment, int i) {
        this.type = i;
        this.fragment = onboardingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            OnboardingFragment onboardingFragment = this.fragment;
            int i2 = OnboardingFragment.COMPANION;
            Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
            Context context2 = onboardingFragment.getContext();
            if (context2 != null) {
                // Creates the shared tracker on first use only.
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker instance2 = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(instance2);
                AnalyticsTracker.trackAction$default(instance2, context2, "salta onboarding", "tap", "salta", "button", "button|salta", "mainpage", "onboarding_1", "pos1", null, 512);
            }
            // Runs even when tracking was skipped, so the skip button always completes onboarding.
            onboardingFragment.navigate(NavigationEvent.OnboardingCompleted.INSTANCE);
        } else {
            OnboardingFragment onboardingFragment2 = this.fragment;
            int i3 = OnboardingFragment.COMPANION;
            Intrinsics.checkNotNullParameter(onboardingFragment2, "this$0");
            ((OnboardingBinding) onboardingFragment2.getBinding()).viewPager.next();
            Context context3 = onboardingFragment2.getContext();
            if (context3 != null) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker instance3 = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(instance3);
                AnalyticsTracker.trackAction$default(instance3, context3, "continua onboarding", "tap", "continua", "button", "button|continua", "mainpage", "onboarding_1", "pos2", null, 512);
            }
        }
    }
}
