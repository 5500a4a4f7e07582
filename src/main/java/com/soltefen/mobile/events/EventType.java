/*
 * Lists event categories, each with a numeric code and a text label, and finds a category by
 * either one through two maps filled once by a static block when the enum loads.
 */
package com.soltefen.mobile.events;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration representing the different event types the SDK supports.
 *
 */
public enum EventType {
    userEvent(0, "userEvent"),
    crashReport(1, "crashReport"),
    custom(2, "custom"),
    configuration(3, "configuration"),
    rawCapture(4, "rawCapture"),
    domEvent(5, "domEvent"),
    deviceStats(6, "deviceStats"),
    batchEvent(7, "batchEvent"),
    clickMap(8, "clickMap"),
    thirdPartyEvent(9, "thirdPartyEvent"),
    debug(10, "debug");

    public int code;
    public String label;
    /**
     * Filled by the static block below, one entry per constant.
     */
    public static Map<Integer, EventType> byCode = new HashMap<>();
    public static Map<String, EventType> byLabel = new HashMap<>();

    EventType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    static {
        for (EventType type : values()) {
            byCode.put(type.code, type);
            byLabel.put(type.label, type);
        }
    }


    /**
     * Returns null for a code that no constant has, such as 11.
     */
    public static EventType fromCode(int code) {
        return byCode.get(code);
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the label, e.g. "crashReport" for crashReport.
     */
    public String getPriority() {
        return label;
    }

    /**
     * Returns null for null, empty or unknown labels; matching is exact and case-sensitive.
     */
    public static EventType fromLabel(String label) {
        if(!TextUtils.isEmpty(label) && byLabel.containsKey(label)){
            return byLabel.get(label);
        }
        return null;
    }
}
