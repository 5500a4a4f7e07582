/*
 * Lists user action kinds, each with a display label and one of five category constants, and
 * offers lookup by label plus predicates on the category.
 */
package com.soltefen.mobile.events;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a user action type
 *
 */
public enum UserActionType {
    /**
     * The category constants can be used before their declarations because they are compile-time
     * constants, which are inlined.
     */
    Back("Navigate back", UserActionType.CATEGORY_NAVIGATION),
    Activity("View Loaded", UserActionType.CATEGORY_SYSTEM),
    Tap("Tap", UserActionType.CATEGORY_TOUCH),
    SetText("SetText", UserActionType.CATEGORY_STATE),
    LongPress("Long Press", UserActionType.CATEGORY_TOUCH),
    Swipe("Swipe", UserActionType.CATEGORY_GESTURE),
    ZoomOut("Zoom Out", UserActionType.CATEGORY_GESTURE),
    ZoomIn("Zoom In", UserActionType.CATEGORY_GESTURE),
    Scroll("Scroll", UserActionType.CATEGORY_GESTURE),
    Tilt("Tilt", UserActionType.CATEGORY_NAVIGATION),
    UnHandledException("UnHandledException", UserActionType.CATEGORY_SYSTEM),
    Alert("Alert", UserActionType.CATEGORY_SYSTEM),
    NonNative("NonNative", UserActionType.CATEGORY_SYSTEM),
    PageUnload("PageUnload", UserActionType.CATEGORY_STATE),
    Background("Background", UserActionType.CATEGORY_NAVIGATION);

    public static final int CATEGORY_TOUCH = 0;
    public static final int CATEGORY_GESTURE = 1;
    public static final int CATEGORY_NAVIGATION = 2;
    public static final int CATEGORY_STATE = 3;
    public static final int CATEGORY_SYSTEM = 4;
    public int category;

    /**
     * Keyed by label rather than constant name, so "Long Press" finds LongPress but "LongPress"
     * finds nothing.
     */
    public static Map<String, UserActionType> byName = new HashMap<>();
    static {
        for (UserActionType type : values()) {
            byName.put(type.label, type);
        }
    }
    public String label;

    UserActionType(String label, int category) {
        this.label = label;
        this.category = category;
    }
    

    /**
     * String forms show the label, e.g. "Navigate back" for Back.
     */
    @Override
    public String toString() {
        return label;
    }

    public static UserActionType fromLabel(String label) {
        return byName.get(label);
    }

    /**
     * Expects a non-null type, unlike isTouch and isGesture, which return false for null.
     */
    public static boolean isNavigation(UserActionType type) {
        return CATEGORY_NAVIGATION == type.category;
    }

    /**
     * Null gives false, because both checks handle null.
     */
    public static boolean isTouchOrGesture(UserActionType type) {
        return isTouch(type) || isGesture(type);
    }

    public static boolean isTouch(UserActionType type) {
        if (type == null){
            return false;
        }
        return CATEGORY_TOUCH == type.category;
    }

    public static boolean isTapOrLongPress(UserActionType type) {
        return type == Tap || type == LongPress;
    }

    public static boolean isGesture(UserActionType type) {
        if (type == null){
            return false;
        }
        return CATEGORY_GESTURE == type.category;
    }

    /**
     * Expects a non-null type.
     */
    public static boolean isState(UserActionType type) {
        return CATEGORY_STATE == type.category;
    }

    /**
     * Changes the label of the single NonNative constant, so toString shows the new label through
     * every reference to NonNative. byName keeps the mapping built at class load.
     */
    public static UserActionType nonNativeWithLabel(String label) {
        UserActionType nonNative = NonNative;
        nonNative.label = label;
        return nonNative;
    }
}
