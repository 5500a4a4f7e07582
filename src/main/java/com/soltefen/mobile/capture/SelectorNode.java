/*
 * One step of a selector path. It holds the anchor value and the anchor key that produced it, the
 * count of same-type siblings before the view, and whether its parent is a list or recycler, which
 * decides in SelectorBuilder whether the index is kept.
 */
package com.soltefen.mobile.capture;

public class SelectorNode {

    public static final String ID = "id";
    public static final String HINT = "hint";
    public static final String CONTENT_DESCRIPTION = "content_description";
    public static final String CLASS_NAME = "class_name";
    public final String value;
    public final String key;
    public final int index;
    public final boolean inList;

    public SelectorNode(String value, String key, int index, boolean inList) {
        this.value = value;
        this.key = key;
        this.index = index;
        this.inList = inList;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isInList() {
        return inList;
    }
}
