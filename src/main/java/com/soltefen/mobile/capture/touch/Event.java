/*
 * Contract for a captured event: its number, session and correlation ids, optional snapshot and
 * metadata payloads, encryption state, and a hook that refreshes session model data.
 */
package com.soltefen.mobile.capture.touch;

import com.soltefen.mobile.events.EventType;

public interface Event extends BaseEvent {
    void clearVisualPayload();

    String getCorrelationUUIDString();

    String getDescription();

    String getEncryption();

    int getEventNumber();

    EventType getEventType();

    byte[] getMetadataPayload();

    int getNumEventsInBatch();

    String getSessionId();

    String getStorageKey();

    VisualPayload getVisualPayload();

    boolean isEncrypted();

    void updateModelData();
}
