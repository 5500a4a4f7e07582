/*
 * Receives the outcome of SDK initialisation and drives the host object through its post-init
 * setup. A missing result or event reports error 7 and returns. Otherwise the host and state flags
 * are set to their success values before the host's g check, and that check can still reject the
 * event with error 16. Once the event is accepted, the callback is notified on a background
 * executor while the listener continues in order with configuration, analytics migration, locale
 * handling, target evaluation and listener registration. An exception anywhere in that sequence is
 * logged and ends it, and the steps already run stay in effect.
 */
package app.collect;

import timber.log.Timber;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import analytics.AnalyticsSettings;

public class SdkInitListener implements EventHandler {

    /**
     * May be null, in which case the success notification is skipped; the error paths pass it on
     * as is.
     */
    public final com.medallia.digital.mobilesdk.MDResultCallback listener;
    public final com.medallia.digital.mobilesdk.v0_2 sdkHost;

    @Override
    public void onError(com.medallia.digital.mobilesdk.h0_2 error) {
        final com.medallia.digital.mobilesdk.v0_2 host = this.sdkHost;
        final com.medallia.digital.mobilesdk.MDResultCallback callback = this.listener;
        // Reports the error with the callback first, then calls o and clears the flags; the state
        // object's e copies host.a, so it keeps whatever value the host already had.
        com.medallia.digital.mobilesdk.v0_2.f(host, error, callback);
        this.sdkHost.o();
        this.sdkHost.e_4 = false;
        final com.medallia.digital.mobilesdk.n1_2 stateVar = this.sdkHost.g;
        stateVar.e = this.sdkHost.a;
        stateVar.f = false;
    }

    public SdkInitListener(com.medallia.digital.mobilesdk.v0_2 sdkHost, com.medallia.digital.mobilesdk.MDResultCallback listener) {
        this.sdkHost = sdkHost;
        this.listener = listener;
    }

    @Override public void handleEvent(Object data) {
        final InitResult result = (InitResult) (data);
        // Returns before any state change, so the host flags keep their previous values.
        if (result == null || result.event == null) {
            this.sdkHost.b(new SdkError(7), this.listener);
            return;
        }
        final boolean updated = result.updated;
        final TargetEvent targetEvent = result.event;
        Timber.i((String) "SDK init finished successfully");
        final com.medallia.digital.mobilesdk.v0_2 host = this.sdkHost;
        // The flags are set to success before the g check below, so a rejection with error 16
        // leaves them set that way.
        host.e_4 = false;
        host.a = true;
        final com.medallia.digital.mobilesdk.n1_2 stateVar = host.g;
        stateVar.e = true;
        stateVar.f = false;
        if (host.g(targetEvent)) {
            com.medallia.digital.mobilesdk.v0_2.j(this.sdkHost, new SdkError(16), this.listener);
            return;
        }
        final com.medallia.digital.mobilesdk.MDResultCallback callback = this.listener;
        if (callback != null) {
            // Runs asynchronously, so the callback can fire before or during the remaining setup,
            // and even if a later step throws.
            ExecutorProvider.getInstance().backgroundExecutor.execute(new SuccessNotifier(host, callback));
        }
        try {
            host.i(targetEvent);
            final LocalConfiguration localConfiguration = host.l;
            if (!localConfiguration.applied) {
                host.d(localConfiguration);
            }
            com.medallia.digital.mobilesdk.r0_2.e();
            String str = "PREVIOUS_ANALYTICS_V2";
            final SharedPreferences sharedPreferences = com.medallia.digital.mobilesdk.r0_2.c;
            final boolean contains = sharedPreferences.contains(str);
            // Null when the key was never stored, otherwise the stored flag with false as the
            // default, so the migration below receives a three-state value.
            Boolean previousAnalyticsEnabled = contains ? (Boolean.valueOf(com.medallia.digital.mobilesdk.r0_2.e().c(com.medallia.digital.mobilesdk.r0_2.a_2.PREVIOUS_ANALYTICS_V2, false))) : (null);
            com.medallia.digital.mobilesdk.r0_2.e();
            String str2 = "PREVIOUS_SEND_USER_JOURNEY";
            final SharedPreferences sharedPreferences2 = com.medallia.digital.mobilesdk.r0_2.c;
            final boolean contains2 = sharedPreferences2.contains(str2);
            Boolean previousUserJourneyEnabled = contains2 ? (Boolean.valueOf(com.medallia.digital.mobilesdk.r0_2.e().c(com.medallia.digital.mobilesdk.r0_2.a_2.PREVIOUS_SEND_USER_JOURNEY, false))) : (null);
            com.medallia.digital.mobilesdk.i1_2.i().c(targetEvent);
            // The last argument is the time elapsed since host.d; for example, it is 1200 when d
            // was taken 1200 ms earlier.
            com.medallia.digital.mobilesdk.a_2.b().l(com.medallia.digital.mobilesdk.a_2.c_2.success, null, null, System.currentTimeMillis() - host.d);
            // A null analyticsConfig throws here and the catch below skips every remaining step,
            // while a missing analytics section only yields false.
            final AnalyticsConfig analyticsConfig = (AnalyticsConfig) targetEvent.settings.analyticsConfig;
            final boolean enableAnalytics = analyticsConfig.analytics != null && analyticsConfig.analytics.enabled;
            final com.medallia.digital.mobilesdk.a_2 analyticsHost = com.medallia.digital.mobilesdk.a_2.b();
            final AnalyticsSettings analyticsSettings = (AnalyticsSettings) targetEvent.settings.analyticsSettings;
            final HashMap<String, Object> map = com.medallia.digital.mobilesdk.y2_2.i().h();
            boolean ignoreInternalToggle = true;
            analyticsHost.d_4 = ignoreInternalToggle;
            analyticsHost.e = enableAnalytics;
            final com.medallia.digital.mobilesdk.s1_2 emptyStateTracker = analyticsHost.f;
            emptyStateTracker.a = analyticsSettings;
            emptyStateTracker.b = map;
            host.k(enableAnalytics);
            long now = System.currentTimeMillis();
            ShownStateHandler shownStateHandler = new ShownStateHandler(host);
            // Uses the same now timestamp that is later passed to y2_2.c, so both share one
            // reference time.
            com.medallia.digital.mobilesdk.a2_2 migrationHost = new com.medallia.digital.mobilesdk.a2_2(host.c, previousAnalyticsEnabled, previousUserJourneyEnabled, now, shownStateHandler);
            migrationHost.c();
            com.medallia.digital.mobilesdk.r0_2.e().h(com.medallia.digital.mobilesdk.r0_2.a_2.MISSING_EVENTS, null);
            com.medallia.digital.mobilesdk.r0_2.e().h(com.medallia.digital.mobilesdk.r0_2.a_2.MISSING_EVENTS_V2, null);
            host.i.a();

            final com.medallia.digital.mobilesdk.w0_2 runnable = new com.medallia.digital.mobilesdk.w0_2(host);

            host.j.c(runnable);
            host.j.a();

            final com.medallia.digital.mobilesdk.x0_2 runnable2 = new com.medallia.digital.mobilesdk.x0_2(host, targetEvent);
            com.medallia.digital.mobilesdk.p3_2.k().a(targetEvent, runnable2);
            final boolean languageDetectionConfigured = com.medallia.digital.mobilesdk.r3_2.i().b.first.booleanValue();
            final boolean localeRemoteEnabled = com.medallia.digital.mobilesdk.p3_2.k().t;
            final boolean localeChanged = host.h.b();
            // There are three outcomes. With an updated configuration and remote locale enabled,
            // any detected language or changed locale is applied and the event id goes straight to
            // i. With remote locale off or nothing changed, only i is called. The remaining case,
            // an unchanged configuration with a change to apply, defers to a y0_2 runnable.
            if (updated && localeRemoteEnabled && (languageDetectionConfigured || localeChanged)) {
                if (languageDetectionConfigured) {
                    String second = com.medallia.digital.mobilesdk.r3_2.i().b.second;
                    com.medallia.digital.mobilesdk.r3_2.i().h(second);
                }
                if (localeChanged) {
                    com.medallia.digital.mobilesdk.r3_2.i().d(Locale.getDefault());
                }
                com.medallia.digital.mobilesdk.p3_2.k().i(targetEvent.id);
            } else if (!localeRemoteEnabled || (!languageDetectionConfigured && !localeChanged)) {
                com.medallia.digital.mobilesdk.p3_2.k().i(targetEvent.id);
            } else {
                // For example, detection off and a changed locale give language =
                // Locale.getDefault().toString(), such as en_US, while detection on uses the
                // configured language even if the locale also changed.
                String language = null;
                if (languageDetectionConfigured) {
                    language = com.medallia.digital.mobilesdk.r3_2.i().b.second;
                    com.medallia.digital.mobilesdk.r3_2.i().h(language);
                }
                if (localeChanged) {
                    if (!languageDetectionConfigured) {
                        language = Locale.getDefault().toString();
                    }
                    com.medallia.digital.mobilesdk.r3_2.i().d(Locale.getDefault());
                }

                final com.medallia.digital.mobilesdk.y0_2 runnable3 = new com.medallia.digital.mobilesdk.y0_2(host, language, targetEvent);
                com.medallia.digital.mobilesdk.p3_2.k().b(runnable3);
            }
            com.medallia.digital.mobilesdk.a_2.b().s();
            com.medallia.digital.mobilesdk.i_2.e().V = true;
            TargetManager.getInstance().evaluate(targetEvent);
            com.medallia.digital.mobilesdk.r3_2.i().a = true;
            com.medallia.digital.mobilesdk.y2_2.i().c(false, null, now);
            com.medallia.digital.mobilesdk.l0_2.c().b(host.a);
            // The host is added only when the listener list exists; a null list skips
            // registration.
            final ArrayList<com.medallia.digital.mobilesdk.e3_2.b_2> listeners = com.medallia.digital.mobilesdk.e3_2.c().f0;
            if (listeners != null) {
                listeners.add(host);
            }
            host.l(targetEvent);
            host.p(enableAnalytics);
            com.medallia.digital.mobilesdk.a_2.b().h();
            host.f.e(com.medallia.digital.mobilesdk.f2_2.a_2.UserJourneyAction, host);
            host.f.c();
        } catch (java.lang.Exception e) {
            // Only the message is logged; any callback has already been scheduled for success, and
            // no error is reported to it.
            Timber.e((String) e.getMessage());
        }
    }
}
