/*
 * Copies a caller's map of custom parameters into the shared CustomParameterStore, then reports
 * the parameter names as an analytics event. Each entry is checked in turn. A blank or null key,
 * or a value that CustomParameter.setValue rejects, is logged and skipped. A valid entry either
 * updates the stored parameter of the same name or is appended. The store is persisted once after
 * the loop with the session's initialized flag, and the analytics step lists every input key,
 * including rejected ones.
 */
package app.collect;

import timber.log.Timber;

import android.text.TextUtils;

import com.medallia.digital.mobilesdk.AnalyticsEvent;
import com.medallia.digital.mobilesdk.AnalyticsManager;
import com.medallia.digital.mobilesdk.CustomParameter;
import com.medallia.digital.mobilesdk.CustomParameterStore;
import com.medallia.digital.mobilesdk.EventCategory;
import com.medallia.digital.mobilesdk.EventSource;
import com.medallia.digital.mobilesdk.SdkConfig;
import com.medallia.digital.mobilesdk.SdkSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomParametersTask extends SafeRunnable {
    public final SdkSession session;
    public final HashMap<String, Object> parameters;

    public CustomParametersTask(SdkSession session, HashMap<String, Object> parameters) {
        this.session = session;
        this.parameters = parameters;
    }

    @Override
    public void execute() {
        CustomParameterStore store = CustomParameterStore.getInstance();
        HashMap<String, Object> parameters = this.parameters;
        boolean initialized = session.initialized;
        // A null or empty map skips both validation and persist, and only logs an error.
        if (parameters != null && !parameters.isEmpty()) {
            entries:
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                CustomParameter parameter = new CustomParameter();
                boolean named;
                // Whitespace-only keys count as empty, but a valid key is stored untrimmed, so "
                // tier" and "tier" are different names.
                if (key != null && !TextUtils.isEmpty(key.trim())) {
                    parameter.name = key;
                    named = true;
                } else {
                    named = false;
                }
                String error;
                if (!named) {
                    error = "name can't be empty";
                } else {
                    if (parameter.setValue(value)) {
                        // Update an existing parameter with the same name instead of adding a duplicate
                        for (CustomParameter existing : store.parameters) {
                            // Matching is exact and case-sensitive; the labeled continue skips
                            // both the rest of the search and the error log below.
                            if (existing.name.equals(parameter.name)) {
                                existing.setValue(parameter.value);
                                continue entries;
                            }
                        }
                        store.parameters.add(parameter);
                        continue;
                    }
                    error = "Object is not a valid type(String, int, long, double, float, bool";
                }
                Timber.e(error);
            }
            // Runs even if every entry was rejected, as long as the map was non-empty.
            store.persist(initialized);
        } else {
            Timber.e("Hashmap is not valid");
        }
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        HashMap<String, Object> customParameters = this.parameters;
        if (customParameters != null) {
            try {
                if (!customParameters.isEmpty()) {
                    JSONObject json = new JSONObject();
                    // For example {"tier": "gold", " ": 5} puts both "tier" and " " in the name
                    // list, even though the blank key was rejected above.
                    json.put("customParameterNames", new JSONArray(customParameters.keySet()));
                    analytics.track(new AnalyticsEvent(json, EventSource.api,
                            EventCategory.Application, "SetCustomParameters"));
                    // When analytics cannot send yet, the payload is kept under the
                    // setCustomParameters pending key instead of being dropped.
                    if (analytics.ready && SdkConfig.getInstance().analyticsEnabled) {
                        analytics.send(json);
                    } else {
                        analytics.pending.put(AnalyticsManager.PendingAction.setCustomParameters, json);
                    }
                }
            } catch (Exception e) {
                Timber.e(e.getMessage());
            }
        }
    }
}
