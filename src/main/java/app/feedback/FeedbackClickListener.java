/*
 * A click handler for three feedback-prompt buttons, chosen by caseIndex. Each tap first records
 * an analytics event through a shared static AnalyticsTracker, which is created on first use, but
 * only when the clicked view has a Context. Index 0 then dispatches the negative-feedback
 * navigation event. Index 1 opens the app's store page and closes the activity, and any other
 * index only closes the activity.
 */
package app.feedback;


import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.BaseDialogFragment;

import app.nav.event.NavigationEvent;

import app.ui.util.FormatUtils;


public final class FeedbackClickListener implements View.OnClickListener {
    // selects which button's handler runs
    public final int caseIndex;
    /**
     * This is the fragment the buttons belong to. Case 0 uses it as a BaseDialogFragment to
     * dispatch navigation, and the other cases use it as a Fragment to reach its Context and
     * Activity.
     */
    public final FeedbackRequestFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                BaseDialogFragment feedbackRequestFragment = this.owner;
                FeedbackRequestFragment.Companion companion = FeedbackRequestFragment.Companion;
                Intrinsics.checkNotNullParameter(feedbackRequestFragment, "this$0");
                Context context = view.getContext();
                if (context != null) {
                    // The static instance is built on first use and reused by every later tap, in
                    // this listener and in SendFormClickListener.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(analyticsTracker);
                    // Mask 512 is bit 9, which marks the tenth argument after the receiver (the
                    // null Long), so that argument takes its declared default. The labels pos1 to
                    // pos3 tell the three buttons apart.
                    AnalyticsTracker.trackEvent$default(analyticsTracker, context, "feedback negativo", "tap", "feedback", "button", "button|feedback", "mainpage", "feedback", "pos2", (Long) null, 512);
                }
                // The event is dispatched even when there was no Context to track with.
                feedbackRequestFragment.dispatchEvent(NavigationEvent.NegativeFeedback.INSTANCE);
                return;
            case 1:
                Fragment fragment = this.owner;
                FeedbackRequestFragment.Companion companion2 = FeedbackRequestFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context2 = view.getContext();
                if (context2 != null) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(analyticsTracker2);
                    AnalyticsTracker.trackEvent$default(analyticsTracker2, context2, "feedback positivo", "tap", "feedback", "button", "button|feedback", "mainpage", "feedback", "pos3", (Long) null, 512);
                }
                // This throws if the fragment is not attached, whereas the view's Context above is
                // only null-checked.
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Lazy lazy = FormatUtils.defaultDateFormat;
                // open the store page in the Play Store app, falling back to any handler of the URL
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                    // Limiting the intent to that package makes startActivity throw
                    // ActivityNotFoundException when the store app is absent, and control then
                    // moves to the catch below.
                    intent.setPackage("com.android.vending");
                    requireContext.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // The fallback intent names no package, so the system chooses any activity
                    // that can view the URL.
                    requireContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                }
                // The activity is finished after the store launch, whichever branch started it; if
                // the fragment is detached, nothing is finished.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // Any index other than 0 and 1 lands here.
            default:
                Fragment fragment2 = this.owner;
                FeedbackRequestFragment.Companion companion3 = FeedbackRequestFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Context context3 = view.getContext();
                if (context3 != null) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analyticsTracker3 = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(analyticsTracker3);
                    AnalyticsTracker.trackEvent$default(analyticsTracker3, context3, "salta feedback", "tap", "salta", "button", "button|salta", "mainpage", "feedback", "pos1", (Long) null, 512);
                }
                Activity activity2 = fragment2.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
        }
    }

    public FeedbackClickListener(FeedbackRequestFragment feedbackRequestFragment, int i) {
        this.caseIndex = i;
        this.owner = feedbackRequestFragment;
    }
}
