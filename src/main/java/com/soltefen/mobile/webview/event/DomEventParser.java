package com.soltefen.mobile.webview.event;

import android.graphics.Point;

import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class DomEventParser {
    public static final Logger LOGGER = LogFactory.getLogger(DomEventParser.class);

    public static DomEventParser INSTANCE = new DomEventParser();
    public static final String KEY_CLASS_NAME = "className";
    public static final String KEY_ACTION = "action";
    public static final String KEY_INPUT = "input";
    public static final String KEY_VISUAL_NAME = "visualName";
    public static final String KEY_IDENTIFIER = "identifier";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_BEACON_VALUE = "beaconValue";
    public static final String KEY_DOCUMENT_SIZE = "documentSize";
    public static final String KEY_ACTION_DATA = "actionData";
    public static final String KEY_URL = "url";
    public static final String KEY_IS_SENSITIVE = "isSensitive";

    private Point parsePoint(JSONObject json, String keyName) throws JSONException {
        if (!json.has(keyName)) {
            return null;
        }
        JSONObject pointObject = json.getJSONObject(keyName);
        int x = pointObject.getInt("x"), y = pointObject.getInt("y");
        return new Point(x, y);
    }

    public static DomEventParser getInstance() {
        return INSTANCE;
    }

    public static UserActionType parseAction(String str) {
        UserActionType userAction;
        try {
            userAction = UserActionType.valueOf(str);
        }
        catch (IllegalArgumentException iae) {
            // failed to convert the event to the Native supported list, a custom user-action is defined here
            userAction = UserActionType.nonNativeWithLabel(str);
        }
        return userAction;
    }

    private String getOptionalString(JSONObject json, String fieldName) throws JSONException {
        return json.has(fieldName) ? json.getString(fieldName) : null;
    }

    public DomEvent parse(String jsonString) {
        DomEvent parsedEvent;
        try {
            JSONObject root = new JSONObject(jsonString);
            String className = getOptionalString(root, KEY_CLASS_NAME);
            UserActionType action = parseAction(getOptionalString(root, KEY_ACTION));
            String input = getOptionalString(root, KEY_INPUT);
            String visualName = getOptionalString(root, KEY_VISUAL_NAME);
            String identifier = getOptionalString(root, KEY_IDENTIFIER);
            long timestamp = root.getLong(KEY_TIMESTAMP);
            String beaconValue = root.has(KEY_BEACON_VALUE) ? root.getString(KEY_BEACON_VALUE) : null;
            Point documentSize = parsePoint(root, KEY_DOCUMENT_SIZE);
            String url = getOptionalString(root, KEY_URL);
            Boolean isSensitive = root.optBoolean(KEY_IS_SENSITIVE);
            parsedEvent = null;
            if (root.has(KEY_ACTION_DATA)) {
                JSONObject actionDataRoot = root.getJSONObject(KEY_ACTION_DATA);
                Point start = parsePoint(actionDataRoot, "start");
                Point end = parsePoint(actionDataRoot, "end");
                parsedEvent = new DomEvent(className, action, identifier, visualName, input, timestamp, beaconValue, documentSize, url, isSensitive, start, end);
            }
            else {
                parsedEvent = new DomEvent(className, action, identifier, visualName, input, timestamp, beaconValue, documentSize, url, isSensitive);
            }
        }
        catch (JSONException jex) {
            parsedEvent = null;
            LOGGER.log('e', "Failed parsing json string exception %s", jex.getMessage());
        }
        return parsedEvent;
    }
}
