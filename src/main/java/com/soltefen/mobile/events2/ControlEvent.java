package com.soltefen.mobile.events2;

import android.graphics.Point;

import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.capture.path.TouchSnapshot;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.util.EscapingJsonObject;
import com.soltefen.mobile.util.JsonUtils;

import java.util.Collection;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSON event payload. Control-level fields live in a nested "control" object, while
 * action, touch, view content, first-tap and segment fields sit on the root.
 */
public class ControlEvent implements JsonSupplier {

    /**
     * {boolean} set when this is the first tap.
     */
    public static final String c = "isFirstTap";
    /**
     * {POINT_OBJ} the coordinates of the press final coordinate.
     */
    public static final String d = "coordinate";
    /**
     * {POINT_OBJ} typically pressed at coordinate when is a drag.
     */
    public static final String e = "touchStart";
    /**
     * {POINT_OBJ} typically the coordinate to  when is a drag.
     */
    public static final String f = "touchEnd";
    /**
     * {POINT_OBJ} Primary Target [0], secondary target [1].
     */
    public static final String g = "coordinates";
    /**
     * {STRING_ARR_OBJ} View content of pressed target.
     */
    public static final String h = "viewContent";
    /**
     * control sub object.
     */
    public static final String i = "control";
    /**
     * {STRING} evaluated description of the content.
     */
    public static final String j = "description";
    /**
     * {STRING} if exists - accessibility name.
     */
    public static final String k = "accLabel";
    /**
     * {STRING} "mobile widget type" translation of native class name. optional
     */
    public static final String l = "className";
    /**
     * {JSONOBJECT} Session aggregation information.
     */
    public static final String m = "sessionAggregation";
    /**
     * {STRING} native class name of target.
     */
    public static final String n = "nativeClassName";
    /**
     * {STRING} evaluated input of interacted control.
     */
    public static final String o = "input";
    /**
     * {STRING} unique id of parent div/screen path.
     */
    public static final String p = "parent";
    /**
     * {STRING} the native name of the screen.
     */
    public static final String q = "nativeScreen";
    /**
     * {POINT_OBJ} the location of the control.
     */
    public static final String r = "location";
    /**
     * {STRING} the beacon value of the control.
     */
    public static final String s = "beaconValue";
    /**
     * {STRING} User defined screen name
     */
    public static final String t = "applicationPage";

    /**
     * {STRING} User defined prev screen name
     */
    public static final String u = "prevApplicationPage";

    /**
     * {INT} Selected ListView Item Index
     */
    public static final String A = "selectedIdx";

    /**
     * {boolean} true if the control is marked as sensitive.
     */
    public static final String B = "isSensitive";
    /**
     * {boolean} true if the event is a segment
     */
    public static final String C = "isSegment";
    /**
     * {STRING} id of the component
     */
    public static final String v = "componentId";
    /**
     * {STRING} CSS selector string.
     */
    public static final String w = "selector";
    /**
     * {STRING} id of the view
     */
    public static final String x = "viewId";
    /**
     * {STRING} action type.
     */
    public static final String y = "action";
    /**
     * {STRING} Asset Name.
     */
    public static final String z = "visualName";

    /**
     * This is the object handed out by toJson, so later changes to it show up in every holder of
     * this event.
     */
    public JSONObject json;
    /**
     * One instance shared by every event and returned by getControl when there is no control
     * object. Callers must never write into it.
     */
    public static final JSONObject EMPTY = new JSONObject();

    public ControlEvent(JSONObject json) {
        this.json = json;
    }

    /**
     * Collects fields into a root JSON object. The control object is created lazily by
     * resolveControl, and build attaches it to the root only if the root has no "control" key yet.
     */
    public static class Builder {
        public final JSONObject json;
        public JSONObject controlObject;

        public Builder() {
            this(new JSONObject());
        }

        public Builder(JSONObject root) {
            json = root;
        }

        /**
         * These are the keys whose nested objects copyBuilder wraps as EscapingJsonObject. Only
         * "control" is listed.
         */
        public final static Collection<String> controlKeys = Collections.singletonList(i);

        /**
         * Writes the value only when the resolved control is an EscapingJsonObject. For a plain
         * JSONObject the call is silently ignored and nothing is stored.
         */
        private Builder setControlValue(String key, String value) {
            JSONObject control = resolveControl();
            if (control instanceof EscapingJsonObject) {
                JsonUtils.putStringSafely((EscapingJsonObject) control, key, value);
            }
            return this;
        }

        public static Collection getControlKeys() {
            return controlKeys;
        }

        /**
         * When the root came with its own "control", resolveControl already returned that same
         * object, so edits landed there. Only a freshly created control needs attaching here.
         */
        public ControlEvent build() {
            if (!json.has(i) && null != controlObject) {
                JsonUtils.putSafely(json, i, controlObject);
            }
            return new ControlEvent(json);
        }

        public Builder setSelector(String name) {
            JsonUtils.putSafely(resolveControl(), w, name);
            return this;
        }

        /**
         * Sets the location of the control.
         *
         * @param p The {@link Point} coordinate to set.
         * @return a builder for fluent use.
         */
        public Builder setLocation(Point p) {
            // UNSET_POINT is compared by identity. An equal but different Point instance would
            // still be written.
            if (p != null && p != EventInfo.UNSET_POINT) {
                JsonUtils.putSafely(resolveControl(), r, JsonUtils.pointToJson(p));

            }

            return this;
        }

        /**
         * Same null and UNSET_POINT check as setLocation, but the stored location also carries the
         * width and height.
         */
        public Builder setLocationAt(Point p, int width, int height) {
            if (p != null && p != EventInfo.UNSET_POINT) {
                JsonUtils.putSafely(resolveControl(), r, JsonUtils.pointWithSizeToJson(p, width, height));

            }

            return this;
        }

        public Builder setViewId(String stringifiedId) {
            JsonUtils.putSafely(resolveControl(), x, stringifiedId);
            return this;
        }

        public Builder setAction(UserActionType type) {
            // A null type goes through as a null value, so what is stored for the action depends
            // on putSafely.
            JsonUtils.putSafely(json, y, type != null ? type.toString() : null);
            return this;
        }

        public Builder setSelectedIdx(int index) {
            JsonUtils.putSafely(resolveControl(), A, index);
            return this;
        }

        /**
         * Sets the coordinates of the touch end event.<br/>
         * Taken from the end point if one is set, otherwise from the secondary target.
         *
         * @param coord the touch event information.
         * @return a builder for fluent use.
         */
        public Builder setTouchEnd(EventInfo coord) {
            // The end point takes priority. A non-null end point means the secondary target is
            // never used, even if the end point is UNSET_POINT and the method leaves early.
            TouchSnapshot target = coord.getSecondaryTarget();
            Point p = coord.getEndPoint();
            JSONObject touchEndObject = new JSONObject();
            JSONArray coordinateArray;
            if (p != null) {
                // An UNSET end point writes nothing. There is no fallback to the secondary target
                // in that case.
                if (p == EventInfo.UNSET_POINT) {
                    return this;
                }
                coordinateArray = new JSONArray();
                coordinateArray.put(JsonUtils.pointToJson(p));
            } else {
                if (target == null) {
                    return this;
                }
                // Without an end point, the array holds one point per pointer of the secondary
                // target, for example two entries for a two-finger touch.
                coordinateArray = toCoordinatesArray(target);
            }
            JsonUtils.putSafely(touchEndObject, g, coordinateArray);
            // A second call replaces the earlier "touchEnd" object instead of merging into it.
            JsonUtils.putSafely(json, f, touchEndObject);
            return this;
        }

        /**
         * Sets the session aggregation value of the screen of the tap event.
         *
         * @param tracker an initiated {@link ScreenDepthTracker}
         * @return a builder for fluent use.
         */
        public Builder setSessionAggregation(ScreenDepthTracker tracker) {
            if (tracker != null) {
                JsonUtils.putSafely(resolveControl(), m, tracker.toJson());
            }
            return this;
        }

        /**
         * Sets the accessibility label of available.
         *
         * @param name human readable component name.
         * @return a builder for fluent use.
         */
        public Builder setAccLabel(String name) {
            JsonUtils.putSafely(resolveControl(), k, name);
            return this;

        }

        /**
         * Sets the view content if available.
         *
         * @param content human readable view content.
         * @return a builder for fluent use.
         */
        public Builder setViewContent(Collection<String> content) {
            if (content != null) {
                // The collection is copied into a new array. Passing null leaves any existing
                // "viewContent" untouched.
                JsonUtils.putSafely(json, h, new JSONArray(content));
            }
            return this;
        }

        public Builder setFirstTap(boolean isFirst) {
            // Only true is ever written. Passing false does not clear an earlier true.
            if (isFirst) {
                JsonUtils.putSafely(json, c, true);
            }
            return this;
        }

        /**
         * Sets the coordinate of the touch start event.<br/>
         * the coordinate is the exact location of the tap if a {@link Point} is given,
         * otherwise it is the first location of the target.
         *
         * @param coord the touch event information.
         * @return a builder for fluent use.
         */
        public Builder setTouchStart(EventInfo coord) {
            // This also reads the end point, not a start point. When an end point exists,
            // "coordinate" and the single "touchStart" entry are both that point.
            Point p = coord.getEndPoint();
            JSONArray coordinateArray;
            TouchSnapshot target;
            if (p != null) {
                if (p == EventInfo.UNSET_POINT) {
                    return this;
                }
                coordinateArray = new JSONArray();
                coordinateArray.put(JsonUtils.pointToJson(p));
            } else {
                target = coord.getTarget();
                if (target == null) {
                    return this;
                }
                coordinateArray = toCoordinatesArray(target);
                // With no end point, "coordinate" becomes the target's first location, while
                // "touchStart" lists every pointer location.
                p = target.getFirstLocation();
            }
            JsonUtils.putSafely(json, d, JsonUtils.pointToJson(p));
            JSONObject touchStartObject = new JSONObject();
            JsonUtils.putSafely(touchStartObject, g, coordinateArray);
            JsonUtils.putSafely(json, e, touchStartObject);
            return this;
        }

        /**
         * Produces one point object per pointer, in pointer index order. A pointer count of zero
         * gives an empty array.
         */
        public static JSONArray toCoordinatesArray(TouchSnapshot target) {
            JSONArray coordinateArray;
            int count = target.getPointerCount();
            coordinateArray = new JSONArray();
            for (int i = 0; i < count; ++i) {
                Point location = target.getLocation(i);
                coordinateArray.put(JsonUtils.pointToJson(location));
            }
            return coordinateArray;
        }

        /**
         * Sets the app identified name of the screen being interacted with.
         *
         * @param name the constant name as defined by the application.
         * @return a builder for fluent use.
         */
        public Builder setNativeScreen(String name) {
            JsonUtils.putSafely(resolveControl(), q, name);
            return this;
        }

        /**
         * Sets the derived description of the content.
         *
         * @param description given description.
         * @return a builder for fluent use.
         */
        public Builder setDescription(String description) {
            JsonUtils.putSafely(resolveControl(), j, description);
            return this;
        }

        /**
         * Sets the derived description of the content, only when the control is an {@link EscapingJsonObject}.
         *
         * @param description given description.
         * @return a builder for fluent use.
         */
        public Builder setDescriptionRaw(String description) {
            return setControlValue(j, description);
        }

        /**
         * mark the event as a segment event
         *
         * @param isSegment true if the control is a segment.
         * @return a builder for fluent use.
         */
        public Builder setSegment(boolean isSegment) {
            // Unlike setFirstTap, false is written explicitly here.
            JsonUtils.putSafely(json, C, isSegment);
            return this;
        }

        /**
         * Sets the input of the tap event.
         *
         * @param input the given input of the tap event.
         * @return a builder for fluent use.
         */
        public Builder setInput(String input) {
            JsonUtils.putSafely(resolveControl(), o, input);
            return this;
        }

        /**
         * Sets the input of the tap event, only when the control is an {@link EscapingJsonObject}.
         *
         * @param input the given input of the tap event.
         * @return a builder for fluent use.
         */
        public Builder setInputRaw(String input) {
            return setControlValue(o, input);
        }

        /**
         * Sets the parent path id and the application page of the tap event.
         *
         * @param parent the given parent id.
         * @return a builder for fluent use.
         */
        public Builder setParent(String parent) {
            // The same value is stored under both "parent" and "applicationPage".
            JsonUtils.putSafely(resolveControl(), p, parent);
            JsonUtils.putSafely(resolveControl(), t, parent);
            return this;
        }

        /**
         * Sets the prev applicationPage of the tap event.
         *
         * @param prevApplicationPage the given applicationPage name.
         * @return a builder for fluent use.
         */
        public Builder setPrevApplicationPage(String prevApplicationPage) {
            JsonUtils.putSafely(resolveControl(), u, prevApplicationPage);
            return this;
        }

        /**
         * Sets the component if available  of the tap event.
         *
         * @param componentId the given component.
         * @return a builder for fluent use.
         */
        public Builder setComponentId(String componentId) {
            JsonUtils.putSafely(resolveControl(), v, componentId);
            return this;
        }

        /**
         * Sets the class name of the control being interacted with.
         *
         * @param className the constant name as defined by android framework.
         * @return a builder for fluent use.
         */
        public Builder setClassName(String className) {
            JsonUtils.putSafely(resolveControl(), l, className);
            return this;
        }

        /**
         * Sets the class name of the control being interacted with.
         *
         * @param className the constant name as declared by the developer.
         * @return a builder for fluent use.
         */
        public Builder setNativeClassName(String className) {
            JsonUtils.putSafely(resolveControl(), n, className);
            return this;
        }

        /**
         * Sets the derived visual name of the control being interacted with.
         *
         * @param name derived visual name.
         * @return a builder for fluent use.
         */
        public Builder setVisualName(String name) {
            JsonUtils.putSafely(resolveControl(), z, name);
            return this;
        }

        /**
         * Sets the derived visual name of the control being interacted with,
         * only when the control is an {@link EscapingJsonObject}.
         *
         * @param name derived visual name.
         * @return a builder for fluent use.
         */
        public Builder setVisualNameRaw(String name) {
            return setControlValue(z, name);
        }

        public Builder setBeaconValue(String value) {
            JsonUtils.putSafely(resolveControl(), s, value);
            return this;
        }

        public Builder setSensitive(boolean sensitive) {
            JsonUtils.putSafely(resolveControl(), B, sensitive);
            return this;
        }

        /**
         * Prefers the "control" already present in the root, so an existing control is edited in
         * place. If that value is not a JSON object, the error is swallowed and the cached or a
         * new control is used instead.
         */
        private JSONObject resolveControl() {
            if (json.has(i)) {
                try {
                    controlObject = json.getJSONObject(i);
                } catch (JSONException e) { // should never happen 
                }
            }
            if (null == controlObject) {
                controlObject = new JSONObject();
            }
            return controlObject;
        }
    }

    /**
     * The action goes on the root, while the parent path goes into the control object as both
     * "parent" and "applicationPage".
     */
    public static Builder builderFor(UserActionType action, String parentPath) {
        return builder().setAction(action)
                .setParent(parentPath);
    }

    /**
     * When "control" is missing or is not an object, this returns the shared EMPTY, so the getters
     * return null.
     */
    private JSONObject getControl() {
        try {
            return json.getJSONObject(i);
        } catch (JSONException ignored) {
        }
        return EMPTY;
    }

    /**
     * @return static builder for fluent api usage.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shares the source's JSON, so anything this builder sets changes the source event as well.
     */
    public static Builder builderFrom(ControlEvent source) {
        return new Builder(source.json);
    }

    /**
     * Builds from a copy whose "control" is an EscapingJsonObject, so the Raw setters take effect.
     * Any JSONException is passed to the caller.
     */
    public static Builder copyBuilder(ControlEvent source) throws JSONException {
        return new Builder(EscapingJsonObject.wrapNestedObjects(source.json, Builder.getControlKeys()));
    }

    @Override
    public JSONObject toJson() {
        return json;
    }

    /**
     * @return the accessibility label of the control if available.
     */
    public String getAccLabel() {

        return JsonUtils.getStringOrNull(getControl(), k);
    }

    /**
     * @return the configured beacon value of the control if available.
     */
    public String getBeaconValue() {

        return JsonUtils.getStringOrNull(getControl(), s);
    }

    /**
     * @return the mobile sdk specific name of the control.
     */
    public String getClassName() {

        return JsonUtils.getStringOrNull(getControl(), l);
    }

    /**
     * @return derived description of the control.
     */
    public String getDescription() {

        return JsonUtils.getStringOrNull(getControl(), j);
    }

    /**
     * @return the derived description of the user input.
     */
    public String getInput() {

        return JsonUtils.getStringOrNull(getControl(), o);
    }

    /**
     * @return the native name of the control.
     */
    public String getNativeClassName() {

        return JsonUtils.getStringOrNull(getControl(), n);
    }

    /**
     * @return the derived parent screen.
     */
    public String getParent() {

        return JsonUtils.getStringOrNull(getControl(), p);
    }

    public String getVisualName() {
        return JsonUtils.getStringOrNull(getControl(), z);
    }

    /**
     * @return true if the event is a segment event
     */
    public Boolean getSegment() {
        // Read from the root, not from the control object.
        return JsonUtils.getBooleanOrNull(json, C);
    }

    @Override
    public String toString() {
        return json.toString();
    }

}
