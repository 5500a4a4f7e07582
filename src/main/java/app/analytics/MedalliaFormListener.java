/*
 * Forwards each Medallia form lifecycle callback to Tealium as an analytics event and logs it
 * through Timber. Every handler follows the same steps. It builds a fresh map of
 * medallia_-prefixed fields from its arguments, adds the shared mc_id from UsAnalyticsTracker, and
 * adds the user's email when UserRepository.mobUser is not anonymous. It then calls trackEvent on
 * the Tealium instance registered as "tealium". The handlers keep no state between calls.
 */
package app.analytics;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.medallia.digital.mobilesdk.FormTriggerType;
import com.medallia.digital.mobilesdk.MDFormListener;
import com.tealium.library.Tealium;

import java.util.HashMap;

import app.analytics.bridge.UsAnalyticsTracker;
import app.user.UserRepository;
import timber.log.Timber;

public final class MedalliaFormListener implements MDFormListener {
    /**
     * Ignores its argument, and no handler reads a Context.
     */
    public MedalliaFormListener(Context context) {
    }

    @Override
    public void onFormClosed(long timeStamp, String formId, FormTriggerType formTriggerType) {
        Intrinsics.checkNotNullParameter(formId, "formId");
        Intrinsics.checkNotNullParameter(formTriggerType, "formTriggerType");
        Intrinsics.checkNotNullParameter("onFormClosed", "listenerName");
        HashMap<String, Object> map = new HashMap<>();
        // timeStamp is autoboxed to a Long. This event's keys are medallia_timestamp,
        // medallia_listener_event, medallia_formId, medallia_formTriggerType and mc_id, plus
        // user_username for non-anonymous users.
        map.put("medallia_timestamp", timeStamp);
        map.put("medallia_listener_event", "onFormClosed");
        map.put("medallia_formId", formId);
        map.put("medallia_formTriggerType", formTriggerType);
        map.put("mc_id", UsAnalyticsTracker.mcId);
        // mobUser is dereferenced without a null check, so it must already be set when any form
        // callback fires. Anonymous sessions produce events without user_username.
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Intrinsics.checkNotNullParameter(map, "map");
        // Looks up Tealium by the name "tealium". If nothing is registered under that name, the
        // event is dropped, but the map is still logged below.
        Tealium instance = Tealium.getInstance("tealium");
        if (instance != null) {
            // The event name is empty, so the event is identified only by medallia_listener_event
            // inside the map.
            instance.trackEvent("", map);
        }
        // The logged key order follows HashMap iteration, not the order of the put calls.
        Timber.d("Init Medallia " + map);
    }

    @Override
    public void onFormDismissed(long timeStamp, String formId, FormTriggerType formTriggerType) {
        Intrinsics.checkNotNullParameter(formId, "formId");
        Intrinsics.checkNotNullParameter(formTriggerType, "formTriggerType");
        Intrinsics.checkNotNullParameter("onFormDismissed", "listenerName");
        HashMap<String, Object> map = new HashMap<>();
        map.put("medallia_timestamp", timeStamp);
        map.put("medallia_listener_event", "onFormDismissed");
        map.put("medallia_formId", formId);
        map.put("medallia_formTriggerType", formTriggerType);
        map.put("mc_id", UsAnalyticsTracker.mcId);
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Intrinsics.checkNotNullParameter(map, "map");
        Tealium instance = Tealium.getInstance("tealium");
        if (instance != null) {
            instance.trackEvent("", map);
        }
        Timber.d("Init Medallia " + map);
    }

    @Override
    public void onFormDisplayed(long timeStamp, String formId, FormTriggerType formTriggerType, String formLocaleSet, String formLocaleDisplay) {
        Intrinsics.checkNotNullParameter(formId, "formId");
        Intrinsics.checkNotNullParameter(formTriggerType, "formTriggerType");
        Intrinsics.checkNotNullParameter(formLocaleSet, "formLocaleSet");
        Intrinsics.checkNotNullParameter(formLocaleDisplay, "formLocaleDisplay");
        Intrinsics.checkNotNullParameter("onFormDisplayed", "listenerName");
        HashMap<String, Object> map = new HashMap<>();
        map.put("medallia_timestamp", timeStamp);
        map.put("medallia_listener_event", "onFormDisplayed");
        map.put("medallia_formId", formId);
        map.put("medallia_formTriggerType", formTriggerType);
        map.put("medallia_formLocaleSet", formLocaleSet);
        map.put("medallia_formLocaleDisplay", formLocaleDisplay);
        map.put("mc_id", UsAnalyticsTracker.mcId);
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Intrinsics.checkNotNullParameter(map, "map");
        Tealium instance = Tealium.getInstance("tealium");
        if (instance != null) {
            instance.trackEvent("", map);
        }
        Timber.d("Init Medallia " + map);
    }

    @Override
    public void onFormLinkSelected(long timeStamp, String formId, FormTriggerType formTriggerType, String url, boolean blocked) {
        Intrinsics.checkNotNullParameter(formId, "formId");
        Intrinsics.checkNotNullParameter(formTriggerType, "formTriggerType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter("onFormLinkSelected", "listenerName");
        HashMap<String, Object> map = new HashMap<>();
        map.put("medallia_timestamp", timeStamp);
        map.put("medallia_listener_event", "onFormLinkSelected");
        map.put("medallia_formId", formId);
        map.put("medallia_formTriggerType", formTriggerType);
        map.put("medallia_url", url);
        map.put("medallia_isBlocked", blocked);
        map.put("mc_id", UsAnalyticsTracker.mcId);
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Intrinsics.checkNotNullParameter(map, "map");
        Tealium instance = Tealium.getInstance("tealium");
        if (instance != null) {
            instance.trackEvent("", map);
        }
        Timber.d("Init Medallia " + map);
    }

    @Override
    public void onFormSubmitted(long timeStamp, String formId, FormTriggerType formTriggerType) {
        Intrinsics.checkNotNullParameter(formId, "formId");
        Intrinsics.checkNotNullParameter(formTriggerType, "formTriggerType");
        Intrinsics.checkNotNullParameter("onFormSubmitted", "listenerName");
        HashMap<String, Object> map = new HashMap<>();
        map.put("medallia_timestamp", timeStamp);
        map.put("medallia_listener_event", "onFormSubmitted");
        map.put("medallia_formId", formId);
        map.put("medallia_formTriggerType", formTriggerType);
        map.put("mc_id", UsAnalyticsTracker.mcId);
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Intrinsics.checkNotNullParameter(map, "map");
        Tealium instance = Tealium.getInstance("tealium");
        if (instance != null) {
            instance.trackEvent("", map);
        }
        Timber.d("Init Medallia " + map);
    }

    @Override
    public void onFormThankYouPrompt(long timeStamp, String engagementId, FormTriggerType formTriggerType) {
        Intrinsics.checkNotNullParameter(engagementId, "engagementId");
        Intrinsics.checkNotNullParameter(formTriggerType, "formTriggerType");
        Intrinsics.checkNotNullParameter("onFormThankYouPrompt", "listenerName");
        HashMap<String, Object> map = new HashMap<>();
        map.put("medallia_timestamp", timeStamp);
        map.put("medallia_listener_event", "onFormThankYouPrompt");
        map.put("medallia_engagementId", engagementId);
        map.put("medallia_formTriggerType", formTriggerType);
        map.put("mc_id", UsAnalyticsTracker.mcId);
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Intrinsics.checkNotNullParameter(map, "map");
        Tealium instance = Tealium.getInstance("tealium");
        if (instance != null) {
            instance.trackEvent("", map);
        }
        Timber.d("Init Medallia " + map);
    }
}
