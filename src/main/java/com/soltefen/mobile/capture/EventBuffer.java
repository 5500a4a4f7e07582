/*
 * Keeps a queue of recent view events for each trigger kind that an enabled struggle type maps to
 * through StruggleProcessor.buildTriggerMap. addEvent appends an event to the queue for its kind,
 * if that queue exists. It then empties the queues listed in followUps for that kind, so Activity
 * and Dialog events clear the buffered Touch events. getBuffer hands out the same Deque objects
 * that the EventWindowFilter tasks in StruggleTaskRegistry read, so changes made on either side
 * are seen by both.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.InteractionEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the recent events of each trigger that an enabled struggle type listens to.
 */

public class EventBuffer {

    /**
     * The logger is registered under StruggleProcessor's class, so its output appears under that
     * name.
     */
    public static final Logger logger = LogFactory.getLogger(StruggleProcessor.class);
    /**
     * Maps a trigger to the triggers whose buffered events are cleared
     * when an event of that trigger arrives.
     */

    public static final Map<ActivityListener.EventKind, List<ActivityListener.EventKind>> followUps = buildFollowUps();
    /**
     * Kinds that no enabled type uses get no entry at all, rather than an empty queue.
     */
    public final Map<ActivityListener.EventKind, Deque<EventWindowFilter.ViewEvent>> buffers = new HashMap<ActivityListener.EventKind, Deque<EventWindowFilter.ViewEvent>>();

    public static Map<ActivityListener.EventKind, List<ActivityListener.EventKind>> buildFollowUps() {
        Map<ActivityListener.EventKind, List<ActivityListener.EventKind>> map = new HashMap<ActivityListener.EventKind, List<ActivityListener.EventKind>>();
        // Example: two buffered taps followed by an Activity event leave the Touch queue empty, so
        // taps before that event never share a window with taps after it.
        map.put(ActivityListener.EventKind.Activity, Collections.singletonList(ActivityListener.EventKind.Touch));
        map.put(ActivityListener.EventKind.Dialog, Collections.singletonList(ActivityListener.EventKind.Touch));

        return map;
    }

    public EventBuffer(Map<InteractionEvent.InteractionType, StruggleConfig.StruggleTypeConfig> typeSettings) {

        // Types that are missing from typeSettings or disabled are skipped. The three types mapped
        // to Touch share one queue, because containsKey stops a second queue from being created.
        Map<InteractionEvent.InteractionType, ActivityListener.EventKind> interactionToActivityType = StruggleProcessor.buildTriggerMap();
        for (InteractionEvent.InteractionType currentType : InteractionEvent.InteractionType.values()) {
            StruggleConfig.StruggleTypeConfig config = typeSettings.get(currentType);
            if ((config != null) && (config.isEnabled())) {
                ActivityListener.EventKind kind = interactionToActivityType.get(currentType);
                // An enabled type that has no trigger mapping aborts construction.
                if (null == kind) {
                    throw new NullPointerException(String.format("No trigger mthod for type %s",kind));
                }
                if (!buffers.containsKey(kind)) {
                    buffers.put(kind, new LinkedList<EventWindowFilter.ViewEvent>());
                }
            }
        }
    }

    public Deque<EventWindowFilter.ViewEvent> getBuffer(ActivityListener.EventKind kind) {
        // Returns null for kinds without a queue, so every caller must check for null before using
        // the result.
        return buffers.containsKey(kind) ? buffers.get(kind) : null;
    }

    public void addEvent(EventInfo eventInfo, ActivityListener.EventKind eventKind) {

        // Events of a kind without a queue are not stored, but the follow-up clearing below still
        // runs for them. Example: Activity has no queue of its own, yet it still empties the Touch
        // queue.
        Deque<EventWindowFilter.ViewEvent> buffer = getBuffer(eventKind);
        if (null != buffer) {
            EventWindowFilter.ViewEvent viewEvent = new EventWindowFilter.ViewEvent(eventInfo);
            buffer.add(viewEvent);
            logger.log('d', "event added %s for trigger %s", viewEvent, eventKind);
        }



        Collection<ActivityListener.EventKind> followUp = followUps.get(eventKind);

        if (null == followUp) {
            return;
        }

        for (ActivityListener.EventKind eventKind1 : followUp) {
            if (null != getBuffer(eventKind1)) {
                getBuffer(eventKind1).clear();
            }
        }
    }
}
