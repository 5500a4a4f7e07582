package com.soltefen.mobile.webview.event;

import android.graphics.Point;

import com.soltefen.mobile.events.UserActionType;

public class DomEvent {
    public final Point documentSize;
    public final UserActionType action;
    public final String identifier;
    public final String className;
    public final String input;
    public final String beaconValue;
    public final long timestamp;
    public final String visualName;
    public final Point actionStart;
    public final Point actionEnd;
    public final String url;
    public final boolean sensitive;

    public DomEvent(String className, UserActionType action, String identifier, String visualName, String input, long ts, String beaconValue, Point documentSize, String url, boolean sensitive) {
        this(className, action, identifier, visualName, input, ts, beaconValue, documentSize, url, sensitive, null, null);
    }

    public DomEvent(String className, UserActionType action, String identifier, String visualName, String input, long ts, String beaconValue, Point documentSize, String url, boolean sensitive, Point actionStart, Point actionEnd) {
        this.className = className;
        this.action = action;
        this.identifier = identifier;
        this.input = input;
        this.timestamp = ts;
        this.beaconValue = beaconValue;
        this.visualName = visualName;
        this.documentSize = documentSize;
        this.url = url;
        this.sensitive = sensitive;
        this.actionStart = actionStart;
        this.actionEnd = actionEnd;
    }

    public UserActionType getAction() {
        return action;
    }

    public String getBeaconValue() {
        return beaconValue;
    }

    public String getClassName() {
        return className;
    }

    public Point getDocumentSize() {
        return documentSize;
    }

    public Point getActionEnd() {
        return actionEnd;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getInput() {
        return input;
    }

    public Point getActionStart() {
        return actionStart;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public String getVisualName() {
        return visualName;
    }

    public boolean isSensitive() {
        return sensitive;
    }

    @Override
    public String toString() {
        return "DomEvent{" +
                "className='" + className + '\'' +
                ", action='" + action + '\'' +
                ", identifier='" + identifier + '\'' +
                ", input='" + input + '\'' +
                '}';
    }
}
