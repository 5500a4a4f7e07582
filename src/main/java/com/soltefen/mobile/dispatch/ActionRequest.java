/*
 * Pairs a numeric action id with an optional list of events; the one-argument constructor leaves
 * payloads null, and a given list is stored as is, not copied.
 */
package com.soltefen.mobile.dispatch;

import com.soltefen.mobile.capture.touch.BaseEvent;

import java.util.List;

public class ActionRequest<D extends BaseEvent> {

    public final List<D> payloads;
    public final int actionId;

    public ActionRequest(int actionId) {
        this(actionId, null);
    }

    public ActionRequest(int actionId, List<D> payloads) {
        this.actionId = actionId;
        this.payloads = payloads;
    }

    public List<D> getPayloads() {
        return payloads;
    }

    public int getActionId() {
        return actionId;
    }
}
