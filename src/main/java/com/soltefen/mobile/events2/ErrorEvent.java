/*
 * Builds error payloads by letting a Builder write keys into a JSON object and then wrapping that
 * same object in an ErrorEvent. Empty messages and empty history lists leave their keys out.
 */
package com.soltefen.mobile.events2;

import android.text.TextUtils;

import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.util.JsonUtils;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ErrorEvent implements JsonSupplier {

    /**
     * The event serialises whatever object it was handed, including later changes made through the
     * builder that built it.
     */
    public JSONObject json;

    public ErrorEvent(JSONObject jsonObject) {
        json = jsonObject;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public final JSONObject json;

        public Builder() {
            this(new JSONObject());
        }

        /**
         * Lets a caller extend an existing JSON object; its current keys are kept unless a
         * with-method overwrites them.
         */
        public Builder(JSONObject json) {
            this.json = json;
        }

        public Builder withId(int id) {
            JsonUtils.putSafely(json, "id", id);
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            JsonUtils.putSafely(json, "timestamp", timestamp);
            return this;
        }

        public Builder withMessage(String message) {
            // Null or empty text is skipped, so any earlier message value in this JSON stays in
            // place.
            if (!TextUtils.isEmpty(message)) {
                JsonUtils.putSafely(json, "message", message);
            }
            return this;
        }

        /**
         * previous must be non-null because it is iterated; each map becomes one JSON object, and
         * the prev key is set only when at least one entry exists.
         */
        public Builder withPrevious(Collection<Map<String, Object>> previous) {
            JSONArray prevList = new JSONArray();
            for (Map<String, Object> prev : previous) {
                prevList.put(new JSONObject(prev));
            }
            if (prevList.length() > 0) {
                JsonUtils.putSafely(json, "prev", prevList);
            }
            return this;
        }

        public ErrorEvent build() {
            // The event gets the builder's own JSON object, so with-methods called after build
            // change the built event too.
            return new ErrorEvent(json);
        }

        public Builder withErrorMessage(String errorMessage) {
            if (!TextUtils.isEmpty(errorMessage)) {
                JsonUtils.putSafely(json, "errorMessage", errorMessage);
            }
            return this;
        }
    }

    @Override
    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }

}
