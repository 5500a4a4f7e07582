package com.soltefen.mobile.events;

import android.util.Pair;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.capture.touch.BaseEvent;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.config.ConfigNode;

import java.util.Collection;
import java.util.List;

/**
 * Where captured events wait to be sent: events are added as they are processed, taken out in
 * bulk (or as stored ids) by the dispatch task, and flushed on demand.
 */
public interface EventQueue {

    void addEvent(EventInfo info);

    /**
     * Hands over the queue with the crash event when the application is about to die.
     */
    void onApplicationTerminate(EventInfo crashEventInfo);

    List<? extends BaseEvent> nextEventsBulk();

    Pair<String, List<Integer>> nextEventsPayload();

    void updateResultForDispatch(boolean isSuccess, int dispatchesHandled, int networkBitsPerMs);

    void flushEvents(String queueKey, Glassbox.ActionCallback callback);

    void applyConfiguration(ConfigNode node);

    Collection<Integer> getCapabilities();

    /**
     * Whether the queued events are also kept in the database.
     */
    default boolean supportsDbIntegration() {
        return false;
    }

    /**
     * Whether events are sent in batches.
     */
    default boolean canSendBatch() {
        return false;
    }

    default boolean isBatchingEnabled() {
        return canSendBatch();
    }

    default void record(EventInfo info) {
        addEvent(info);
    }

    default void enqueue(EventInfo crashEventInfo) {
        onApplicationTerminate(crashEventInfo);
    }

    default List<? extends BaseEvent> getEvents() {
        return nextEventsBulk();
    }

    default Pair<String, List<Integer>> getEventIds() {
        return nextEventsPayload();
    }

    default void onDispatchResult(boolean isSuccess, int dispatchesHandled, int networkBitsPerMs) {
        updateResultForDispatch(isSuccess, dispatchesHandled, networkBitsPerMs);
    }
}
