package com.soltefen.mobile.storage;

import com.soltefen.mobile.capture.touch.Event;

import java.util.Collection;
import java.util.List;

/**
 * The events kept on the device, by session and event number.
 */
public interface EventStorage {

    int save(Collection<Event> events);

    /**
     * Saves the events and puts the numbers of those saved into eventNumbers.
     */
    int save(Collection<Event> events, Collection<Integer> eventNumbers);

    Collection<Event> getBySessionLimit(String sessionId, int limit);

    boolean delete2(Iterable<Event> events);

    Iterable<Event> getBySessionAndCounters(String sessionId, List<Integer> eventNumbers);

    Iterable<String> getSessions();

    Collection<Event> getBySession(String sessionId);

    boolean clear();

    boolean deleteSession(String sessionId);

    Iterable<Event> getAll();

    boolean isEmpty();

    default Collection<Event> loadEvents(String sessionId, int limit) {
        return getBySessionLimit(sessionId, limit);
    }

    default boolean removeEvents(Iterable<Event> events) {
        return delete2(events);
    }

    default int saveEvents(Collection<Event> events) {
        return save(events);
    }

    /**
     * Removes the events once they were sent.
     */
    default boolean processEvents(Iterable<Event> sentEvents) {
        return delete2(sentEvents);
    }

    default int write(Collection<Event> events) {
        return save(events);
    }

    /**
     * Keeps the events to be sent by number; their numbers go into eventNumbers.
     */
    default int markSynced(Collection<Event> events, Collection<Integer> eventNumbers) {
        return save(events, eventNumbers);
    }
}
