/*
 * Assembles the JSON body of one analytics event. Callers fill a Builder through chained setters,
 * most of which turn their input into JSON at once, and then call build to get a SessionStore.
 * That store keeps its own sequence and UUID. Each call to its getSessionId reads the builder's
 * current fields and writes them into a fresh EscapingJsonObject, seeded with the header, version
 * map and passthrough keys given to build. Debug events take a short path, while all other types
 * add the longer set of sections.
 */
package com.soltefen.mobile.event.payload;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.capture.touch.ClickableView;
import com.soltefen.mobile.config.QualitySettings;
import com.soltefen.mobile.capture.touch.InteractionEvent;
import com.soltefen.mobile.capture.touch.TextInfo;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.events2.MapPayload;
import com.soltefen.mobile.events2.PerformanceMetrics;
import com.soltefen.mobile.events2.SessionStore;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.EscapingJsonObject;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload {

    /**
     * Names of the top-level payload fields written by the store that build returns.
     */
    public static final String KEY_TIME_STAMP = "timeStamp";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_VERSION = "version";
    public static final String KEY_METRICS = "metrics";
    public static final String KEY_DEBUG = "debug";
    public static final String KEY_EXTRA_INFO = "extraInfo";
    public static final String KEY_USER_DEFINED_PROPERTIES = "userDefinedProperties";
    public static final String KEY_CORRELATION_ID = "correlationId";
    public static final String KEY_CORRELATION_UUID = "correlationUUID";
    public static final String KEY_IDENTIFIERS = "identifiers";
    public static final String KEY_RESTRICTED = "restricted";
    public static final String KEY_STRUGGLE = "struggle";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_VISIBLE_COMPONENTS = "visibleComponents";
    public static final String KEY_TEXTS = "texts";
    public static final String KEY_SEGMENT = "segment";
    public static final String KEY_IS_VIEW_CONTENT_COLLECTED = "isViewContentCollected";
    public static final String KEY_DEBUG_INFO = "debugInfo";

    public static final Logger LOGGER = LogFactory.getLogger(EventPayload.class);
    /**
     * Not final, so it can be reassigned at run time; getVersion reads it again for every
     * serialized payload and writes it under the version key.
     */
    public static double VERSION = Double.parseDouble("6.618");

    public static double getVersion() {
        return VERSION;
    }

    /**
     * Wraps the device id in a one-key object. The store puts this into every non-debug payload,
     * whether or not setDeviceId was called.
     */
    public static JSONObject createIdentifiers(String deviceId) throws JSONException {
        JSONObject identifiers = new JSONObject();
        identifiers.put(KEY_DEVICE_ID, deviceId);
        return identifiers;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The fields are public and stay linked after build: the returned store reads them on each
     * serialization, so setters called later still change what it outputs.
     */
    public static class Builder {

        /**
         * Already turned into JSON by setEventData; the event type decides which payload key it is
         * written under.
         */
        public JSONObject eventData;
        public JSONObject userDefinedProperties;   // User custom user events attributes.
        public JSONObject metrics;
        public JSONObject device;
        public JSONObject extraInfo;
        public InteractionEvent struggle;
        /**
         * Stays 0 when never set, and is written as it is for every event type.
         */
        public long timeStamp;
        public EventType eventType;
        public JSONArray visibleComponents;
        public JSONArray texts;
        public String tag;
        public boolean restricted;
        public String deviceId;
        public String segment;
        public boolean viewContentCollected;
        public JSONObject debugInfo;

        public Builder() {
        }

        public Builder setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        /**
         * Takes the device profile from the context, applies compression values only when quality
         * settings are given, and stores the profile's JSON form as it is at this call.
         */
        public Builder setDevice(Context context, QualitySettings qualitySettings) {
            DeviceInfo deviceInfo = com.soltefen.mobile.device.DeviceInfo.getProfile(context);
            if (qualitySettings != null) {
                deviceInfo.setCompressionValues(qualitySettings);
            }
            device = deviceInfo.toJson();
            return this;
        }

        public Builder setEventType(EventType eventType) {
            this.eventType = eventType;
            return this;
        }

        /**
         * Adds struggle to the events in the payload.
         */
        public Builder setStruggle(InteractionEvent struggle) {
            this.struggle = struggle;
            return this;
        }

        /**
         * A null payload keeps any extra info set earlier, whereas setMetrics and setEventData
         * clear their field when given null.
         */
        public Builder setExtraInfo(MapPayload payload) {
            if (payload != null)
                extraInfo = payload.toJson();
            return this;
        }

        public Builder setMetrics(final PerformanceMetrics performanceMetrics) {
            this.metrics = performanceMetrics != null ? performanceMetrics.toJson() : null;
            return this;
        }

        public Builder setEventData(final JsonSupplier eventData) {
            this.eventData = eventData != null ? eventData.toJson() : null;
            return this;
        }

        public Builder setSegment(final String segment) {
            this.segment = segment;
            return this;
        }

        /**
         * Null or empty input keeps the previous array. Otherwise each view becomes an object
         * holding its selector, its viewId, and its rect under loc, in the collection's iteration
         * order.
         */
        public Builder setVisibleComponents(Collection<ClickableView> visibleComponents) {
            if (visibleComponents != null && !visibleComponents.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (ClickableView c : visibleComponents) {
                    JSONObject component = new JSONObject();
                    JsonUtils.putSafely(component, "selector", c.getSelector());
                    JsonUtils.putSafely(component, "viewId", c.getViewId());
                    JsonUtils.putSafely(component, "loc", JsonUtils.rectToJson(c.getRect()));
                    jsonArray.put(component);
                }
                this.visibleComponents = jsonArray;
            }
            return this;
        }

        /**
         * A non-empty texts collection is cleared in the finally block even if a toJson call
         * throws, so the caller's collection is empty afterwards.
         */
        public Builder setTexts(Collection<TextInfo> texts, boolean isViewContentCollected) {
            if (!CollectionUtils.isNullOrEmpty(texts)) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (TextInfo v : texts) {
                        jsonArray.put(v.toJson());
                    }
                    this.texts = jsonArray;
                } finally {
                    texts.clear();
                    // The view-content flag is only recorded when texts were given; with null or
                    // empty texts, both this flag and the texts array keep their earlier values.
                    this.viewContentCollected = isViewContentCollected;
                }
            }
            return this;
        }

        public Builder setDebugInfo(Map<String, Object> debugInfo) {
            // Null or empty maps are ignored, so earlier debug info stays. Otherwise the map's
            // entries go into a new JSONObject.
            if (debugInfo!=null && !debugInfo.isEmpty()){
                this.debugInfo = new JSONObject(debugInfo);
            }
            return this;
        }

        public Builder setUserDefinedProperties(JSONObject userDefinedProperties) {
            this.userDefinedProperties = userDefinedProperties;
            return this;
        }

        public Builder setRestricted(boolean restricted) {
            this.restricted = restricted;
            return this;
        }

        public Builder setTag(final String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public SessionStore build() {
            // Uses an empty header, an empty version map and an empty passthrough set.
            return build(Collections.<String, Object>emptyMap(),
                         Collections.<String, String>emptyMap(),
                         Collections.<String>emptySet());
        }

        public SessionStore build(final Map<String, Object> header,
                                  final Collection<String> passthrough) {
            // Same as the three-argument form, with an empty version map.
            return build(header, Collections.<String, String>emptyMap(), passthrough);
        }

        public SessionStore build(final Map<String, Object> header,
                                  final Map<String, String> version,
                                  final Collection<String> passthrough) {
            // The anonymous store holds references to this builder and to the three arguments, so
            // changes made to either later show up in its next serialization.
            return new SessionStore() {
                // Correlation values belong to this store, not to the builder. Null and 0 mean
                // unset and leave the correlation keys out, so a sequence of 0 is never sent.
                public UUID sessionId = null;
                public int sequence = 0;

                @Override
                public String getSessionId() {
                    try {
                        EscapingJsonObject payload = new EscapingJsonObject(header, version, passthrough);
                        payload.put(KEY_VERSION, getVersion());

                        // Debug events return early with only version, debug data and time stamp
                        // added; struggle, identifiers, device, metrics and the later sections are
                        // skipped.
                        if (eventType == EventType.debug) {
                            payload.put(KEY_DEBUG, eventData);
                            payload.put(KEY_TIME_STAMP, timeStamp);
                            return payload.toString();
                        }


                        if (struggle != null) {
                            // The struggle is turned into JSON here, at serialization time, not
                            // when setStruggle is called.
                            payload.put(KEY_STRUGGLE, struggle.toJson());
                        }

                        // An empty properties object is left out rather than sent as an empty
                        // object.
                        if (userDefinedProperties != null && userDefinedProperties.length() > 0) {
                            payload.put(KEY_USER_DEFINED_PROPERTIES, userDefinedProperties);
                        }

                        payload.put(KEY_IDENTIFIERS, createIdentifiers(deviceId));
                        payload.put(KEY_DEVICE, device);


                        if (eventType != null && eventData != null) {
                            // Event data is keyed by the type's priority string, and click maps
                            // reuse the user event's key. For example, a clickMap event with data
                            // D is written as payload[userEvent.getPriority()] = D. Nothing is
                            // written unless both type and data are set.
                            String type = eventType == EventType.clickMap ? EventType.userEvent.getPriority() : eventType.getPriority();
                            payload.put(type, eventData);
                        }

                        // Metrics and time stamp are written every time, unlike the conditional
                        // sections that follow.
                        payload.put(KEY_METRICS, metrics);
                        payload.put(KEY_TIME_STAMP, timeStamp);
                        if (extraInfo != null)
                            payload.put(KEY_EXTRA_INFO, extraInfo);
                        if (visibleComponents != null)
                            payload.put(KEY_VISIBLE_COMPONENTS, visibleComponents);

                        if(sequence != 0)
                            payload.put(KEY_CORRELATION_ID,sequence);
                        if(sessionId != null)
                            payload.put(KEY_CORRELATION_UUID,sessionId);
                        // Restricted and view-content flags appear only when true; false is shown
                        // by the key being absent.
                        if(restricted)
                            payload.put(KEY_RESTRICTED, restricted);
                        if (texts != null)
                            payload.put(KEY_TEXTS, texts);
                        if(viewContentCollected)
                            payload.put(KEY_IS_VIEW_CONTENT_COLLECTED, true);
                        // TextUtils.isEmpty skips both null and empty segments.
                        if (!TextUtils.isEmpty(segment)) {
                            payload.put(KEY_SEGMENT,segment);
                        }
                        if(debugInfo != null) {
                            payload.put(KEY_DEBUG_INFO, debugInfo);
                        }

                        String ret = payload.toString();
                        return ret;
                    } catch (Throwable e) {
                        // Any failure, including one from struggle.toJson or the header seeding,
                        // is logged here and turns into a null result.
                        LOGGER.log('e', "Json exception %s when build event json format", e.getMessage());
                    }
                    return null;
                }

                @Override
                public void setSequence(int sequence) {
                    // Set on the store, not the builder, so it affects only this store's later
                    // serializations.
                    this.sequence = sequence;
                }

                @Override
                public void setSessionId(UUID sessionId) {
                    this.sessionId = sessionId;
                }
            };
        }
    }

}
