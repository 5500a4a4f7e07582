/*
 * Buffers captured events in two queues and, on each flush, hands back a time-ordered batch in
 * which hybrid events are merged with the native event closest in time. onEvent routes each event
 * by the low pointer-count bit, records the ids of sessions that saw user-driven events and
 * restarts the session clock. onEventsFlushed drains either the native queue alone, filtered by
 * session, or both queues with hybrid matching. getMode reads the shared cycle counter and session
 * start time, which flushes and syncable events update, and reports shutdown (1), restart after
 * inactivity (2) or normal (0). load supplies the inactivity limit and the activation switch that
 * these steps use.
 */
package com.soltefen.mobile.capture.touch;

import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events2.ControlEvent;
import com.soltefen.mobile.device.DeviceIdentity;
import com.soltefen.mobile.lifecycle.ModeProvider;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.webview.event.DomEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class EventSynchronizer implements EventListener, SamplingPolicy, ModeProvider {

    /**
     * Fixed size added to every event by sizeOf, on top of its callback payload size.
     */
    public static final int HYBRID_EVENT_OFFSET = 1400;
    public static final String INACTIVITY_TIME_KEY = "sessionInactivityTimeInMins";
    public static final String ACTIVATION_KEY = "sessionActivationEnabled";
    public static final boolean DEFAULT_ENABLED = true;
    public static final int TEXT_MATCH_WINDOW_MS = 500; // window for matching a set-text event to a preceding tap or back
    public static final Logger LOG = LogFactory.getLogger(EventSynchronizer.class);
    // maximum duration cycles allowed before the SDK shuts down
    public static int MAX_ZERO_DURATION_CYCLES = 5;
    // default initial inactivity time to 20 mins
    public static int DEFAULT_INACTIVITY_MINUTES = 20;
    /**
     * Categories that mark a session as user-driven in onEvent when session activation is on,
     * unless the action is listed in IGNORED_ACTIONS.
     */
    public static final Collection<EventType> ALWAYS_SYNC_CATEGORIES =
            new HashSet<>(Arrays.asList(EventType.clickMap, EventType.userEvent, EventType.domEvent, EventType.crashReport, EventType.deviceStats));
    public static final Set<UserActionType> IGNORED_ACTIONS =
            new HashSet<>(Arrays.asList(UserActionType.Background, UserActionType.Tilt));

    /**
     * Orders events by ascending timestamp and is used by every sort in this class.
     */
    public static final Comparator<EventInfo> TIME_ORDER = new Comparator<EventInfo>() {
        @Override
        public int compare(EventInfo o1, EventInfo o2) {
            assert null != o1;
            assert null != o2;
            return Long.valueOf(o1.getTimestamp() - o2.getTimestamp()).intValue();
        }
    };

    /**
     * Scratch list reused by findMatchingNativeEvent and cleared after each lookup that finds
     * candidates.
     */
    public final List<EventInfo> matchingNativeEvents = new ArrayList<EventInfo>();
    /**
     * Counts native-only flushes that drained nothing; getMode compares it with
     * MAX_ZERO_DURATION_CYCLES, and resetSession and load set it back to zero.
     */
    public final AtomicInteger cycleCount = new AtomicInteger(0);
    /**
     * When false, isSyncable treats every event as user-driven and the native-only flush drains
     * every event regardless of session.
     */
    public boolean sessionActive = true;
    // start time of the current session in milliseconds
    public long sessionStartTime = System.currentTimeMillis();

    // inactivity time in minutes - by default set to 20 mins
    public int inactivityMinutes = DEFAULT_INACTIVITY_MINUTES;
    /**
     * Events whose pointer count has the low bit clear, as routed by onEvent.
     */
    public final BlockingDeque<EventInfo> nativeEvents;
    /**
     * Events whose pointer count has the low bit set; emptied at the end of each mixed flush
     * whether or not they matched.
     */
    public final BlockingDeque<EventInfo> hybridEvents;
    /**
     * provides the id of the active session
     */
    public final DeviceIdentity sessionSource;
    /**
     * Ids of sessions that received at least one syncable event; their native events are kept when
     * flushing with session activation on.
     */
    public final Set<String> userEventSessionIds;

    /**
     *
     * @param sessionSource the source of the active session id
     */
    public EventSynchronizer(DeviceIdentity sessionSource) {
        nativeEvents = new LinkedBlockingDeque<>();
        hybridEvents = new LinkedBlockingDeque<>();
        this.sessionSource = sessionSource;
        // Stamps the session start time and zeroes the cycle counter before any event arrives.
        resetSession();
        userEventSessionIds = new HashSet<String>();
    }

    /**
     * Moves every queued native event whose session has user events into info, drops events of
     * other sessions that are neither user-driven nor active, and leaves active-session events
     * without user events queued for a later flush. The id read from each event is compared as its
     * session id. Returns the full size of info, including anything it held before the call.
     */
    private int drainActiveSessionEvents(String activeSessionId, List<EventInfo> info) {
        Iterator<EventInfo> iter = nativeEvents.iterator();
        while (iter.hasNext()) {
            EventInfo event = iter.next();
            String eventSessionId = event.getEventId();
            /*
               keep events of sessions with user events,
               discard events of any other session that is not the active one
             */
            if (userEventSessionIds.contains(eventSessionId)) {
                // push all events since they are all part of user initiated session
                info.add(event);
                iter.remove();
            } else {
                if (!activeSessionId.equals(eventSessionId)) {
                    iter.remove();
                    // drop the event
                    LOG.log('w', "Discarding event %s as it's not the active session and this session has not" +
                            " user events associated with it", event);
                }
            }
        }

        return info.size();
    }

    /**
     * Gives the hybrid event the native event's time, action and targets so the native event can
     * be discarded. A ControlEvent metrics object is rebuilt afterwards so its action and touch
     * points reflect the merged values. The sent state carries over, and the callback is copied
     * and the event marked finished only when copyCallback is true and a callback exists.
     */
    private void mergeHybridEvent(EventInfo nativeEvent, EventInfo hybridEvent, boolean copyCallback) {
        hybridEvent.setTimestamp(nativeEvent.getTimestamp());
        hybridEvent.setEventType(nativeEvent.getEventType());
        hybridEvent.attachTarget(nativeEvent.getTarget());
        hybridEvent.setSecondaryTarget(nativeEvent.getSecondaryTarget());
        // rebuild the control event from the merged event data
        if (hybridEvent.getMetrics() instanceof ControlEvent) {
            hybridEvent.setMetrics(ControlEvent.builderFrom((ControlEvent)hybridEvent.getMetrics())
                    .setAction(hybridEvent.getEventType())
                    .setTouchStart(hybridEvent)
                    .setTouchEnd(hybridEvent)
                    .build());
        }
        if (nativeEvent.isSent()) {
            hybridEvent.markSent();
        }
        if (copyCallback && null != nativeEvent.getCallback()) {
            hybridEvent.setCallback(nativeEvent.getCallback());
            hybridEvent.markFinished();
        }
    }

    private boolean isZoomOrScroll(UserActionType actionType) {
        return UserActionType.ZoomIn == actionType || UserActionType.ZoomOut == actionType || UserActionType.Scroll == actionType;
    }

    /**
     * A hybrid Tap also accepts a native LongPress; the reverse pair does not match.
     */
    private boolean matchesAction(UserActionType a, UserActionType b) {
        return (a == b) || (a == UserActionType.Tap && b == UserActionType.LongPress);
    }

    /**
     * Reads the inactivity limit in minutes, falling back to 20 when the key is absent and
     * replacing zero or negative values with 20, so the window that load gives getMode stays
     * positive.
     */
    private int readInactivityTime(ConfigNode node) {
        Integer inactivityMinutesInt = node.getValue(INACTIVITY_TIME_KEY,
                DEFAULT_INACTIVITY_MINUTES);
        int result = inactivityMinutesInt.intValue();
        if(result <= 0) {
            LOG.log('d',"invalid value %d returning default value %d",result,DEFAULT_INACTIVITY_MINUTES);
            // ensure the value is not invalid
            result = DEFAULT_INACTIVITY_MINUTES;
        }
        return result;
    }

    /**
     * Pulls each set-text event out of the sorted list and retimes it to 10 ms before the nearest
     * earlier tap, gesture or back event when it falls within 500 ms after it. Example: set-text
     * at 1300 after a tap at 1000 gives 1300 <= 1500, so it becomes 990 and sorts ahead of the
     * tap; after a tap at 700 it keeps 1300. The set-text events are then re-added and the list is
     * sorted again.
     */
    private void reorderSetTextEvents(List<EventInfo> events) {
        Collections.sort(events, TIME_ORDER);
        ListIterator<EventInfo> iter = events.listIterator();
        Collection<EventInfo> orphanTextUpdates = null;
        while (iter.hasNext()) {
            EventInfo event = iter.next();
            UserActionType type = event.getEventType();
            if (UserActionType.SetText == type && iter.hasPrevious()) {
                EventInfo previous;
                if (null == orphanTextUpdates) {
                    orphanTextUpdates = new HashSet<EventInfo>();
                }
                // Remove this event and insert it again after re-timing
                iter.remove();
                orphanTextUpdates.add(event);
                while (iter.hasPrevious()) {
                    // Walk back over earlier events
                    previous = iter.previous();
                    long previousTimeStamp = previous.getTimestamp();
                    // Match event by timestamp and action
                    if (isTapOrBack(previous)) {
                        if ((event.getTimestamp() <= (previousTimeStamp + TEXT_MATCH_WINDOW_MS))) {
                            // Place the set text event 10ms before the matching event
                            event.setTimestamp(previous.getTimestamp() - 10);
                            break;
                        }
                    }
                }
            }
        }
        if (null != orphanTextUpdates && !orphanTextUpdates.isEmpty()) {
            events.addAll(orphanTextUpdates);
            Collections.sort(events, TIME_ORDER);
        }
    }

    /**
     * Adds the callback payload size to HYBRID_EVENT_OFFSET: a callback of 600 gives 2000, and no
     * callback gives 1400.
     */
    public static int sizeOf(EventInfo event) {
        VisualPayload callback = event.getCallback();
        return ((null != callback) ? callback.getSize() : 0) + HYBRID_EVENT_OFFSET;
    }

    private boolean isSyncable(EventInfo event) {
        if (!sessionActive) {
            // session activation disabled, every event counts
            return true;
        }
        // With activation on, only the listed categories count, and Background or Tilt actions
        // within them do not.
        return (ALWAYS_SYNC_CATEGORIES.contains(event.getEventCategory()) && !IGNORED_ACTIONS.contains(event.getEventType()));
    }

    /**
     * Marks native events for which a hybrid counterpart is expected, and the mixed flush holds
     * these back for matching; pointer count 6 or 7 qualifies, 2 or 4 does not.
     */
    private boolean isHybridPending(EventInfo event) {
        // both pointer bits 0x2 and 0x4 set on a touch or gesture event
        return ((event.getPointerCount() & 0x6) == 0x6) && UserActionType.isTouchOrGesture(event.getEventType());
    }

    private boolean isTapOrBack(EventInfo event) {
        UserActionType type = event.getEventType();
        return UserActionType.isTouchOrGesture(type) || UserActionType.Back == type;
    }

    /**
     * Collects native events whose action matches the hybrid one and whose time is not negative,
     * then returns the one closest in time, keeping the earlier-queued one on ties, or null when
     * none qualify. Example: a hybrid event at 1000 with candidates at 900 and 1080 gives deltas
     * of 100 and 80, so 1080 wins. A negative hybrid time is only logged, and the search still
     * runs.
     */
    private EventInfo findMatchingNativeEvent(EventInfo hybridEvent) {
        EventInfo bestMatch;
        UserActionType hybridEventType = hybridEvent.getEventType();
        long start = hybridEvent.getTimestamp();
        if (start < 0) {
            LOG.log('w', "No start time for hybrid event %s, can't look for matching native event", hybridEvent);
        }
        for (EventInfo event : nativeEvents) {
            UserActionType nativeEventType = event.getEventType();
            if (matchesAction(hybridEventType, nativeEventType)) {
                if (event.getTimestamp() < 0) {
                    LOG.log('w', "No start time for native event %s, can't be used for matching to hybrid event", event);
                } else {
                    matchingNativeEvents.add(event);
                }
            }
        }
        int matchCount = matchingNativeEvents.size();
        if (matchCount == 0) {
            return null;
        }
        bestMatch = matchingNativeEvents.get(0);
        for (int i = 1; i < matchCount; i++) {
            EventInfo current = matchingNativeEvents.get(i);
            long deltaTime = Math.abs(start - current.getTimestamp());
            long minDeltaTime = Math.abs(start - bestMatch.getTimestamp());
            if (deltaTime < minDeltaTime) {
                bestMatch = current;
            }
        }
        // reset for the next lookup
        matchingNativeEvents.clear();
        return bestMatch;
    }

    private boolean bothQueuesEmpty() {
        return nativeEvents.isEmpty() && hybridEvents.isEmpty();
    }

    private boolean onlyNativeEventsPending() {
        return hybridEvents.isEmpty() && !nativeEvents.isEmpty();
    }

    /**
     * Called on every syncable event, so the inactivity window in getMode runs from the last
     * user-driven event rather than from construction.
     */
    private void resetSession() {
        sessionStartTime = System.currentTimeMillis();
        cycleCount.set(0);
    }

    @Override
    public int getMode() {
        // More than MAX_ZERO_DURATION_CYCLES empty native-only flushes since the last reset (the
        // sixth with the default of 5) clear the native queue and report 1.
        if (cycleCount.get() > MAX_ZERO_DURATION_CYCLES) {
            LOG.log('e', "shutting down on zero duration session: %s", nativeEvents);
            nativeEvents.clear();
            resetSession();
            return 1;
        }
        // With the default of 20 minutes the limit is 1,200,000 ms since the last reset; the clock
        // restarts here, so 2 is reported once per elapsed window.
        if (System.currentTimeMillis() - getSessionStartTime() >= TimeUnit.MINUTES.toMillis(inactivityMinutes)) {
            LOG.log('w', "Restarting session after %d minutes of inactivity", inactivityMinutes);
            resetSession();
            return 2;
        }
        return 0;
    }

    public int totalSizeOf(BlockingDeque<EventInfo> events) {
        int totalSize = 0;
        for (EventInfo event : events) {
            totalSize += sizeOf(event);
        }
        return totalSize;
    }

    @Override
    public void load(ConfigNode node) {
        inactivityMinutes = readInactivityTime(node);
        // The cycle counter is zeroed, but the session start time is kept.
        sessionActive = node.getValue(ACTIVATION_KEY, DEFAULT_ENABLED);
        // reset the cycles count
        cycleCount.set(0);
    }

    @Override
    public void onEvent(EventInfo event) {
        // Recording the session id here is what lets drainActiveSessionEvents keep that session's
        // native events later.
        if (isSyncable(event)) {
            userEventSessionIds.add(event.getEventId());
            // also reset the session
            resetSession();
        }
        // Odd pointer counts go to the hybrid queue and even ones to the native queue; for
        // example, 7 is hybrid and 6 is native.
        if (1 == (event.getPointerCount() & 0x1)) {
            hybridEvents.offer(event);
        } else {
            nativeEvents.offer(event);
        }
    }

    @Override
    public void onEvents(List<EventInfo> info) {
        // Flushes first, then clears whatever could not be placed, such as unmatched native events
        // or active-session events held back, so nothing carries over.
        onEventsFlushed(info);
        if (!bothQueuesEmpty()) {
            LOG.log('w', "synchronizer contains %d unsynced events which will be cleared due to hard reset request", getSize());
            nativeEvents.clear();
            hybridEvents.clear();
        }
    }

    @Override
    public void onEventsFlushed(List<EventInfo> info) {
        if (bothQueuesEmpty()) {
            return;
        }
        // Cached id of the active session, used only by the session filter.
        String activeSessionId = sessionSource.getCachedDeviceId();

        // With no hybrid events there is nothing to merge, so only the native queue is drained and
        // set-text events are retimed.
        if (onlyNativeEventsPending()) {
            int drainSize = nativeEvents.size();
            int numDrained;
            if (sessionActive) {
                numDrained = drainActiveSessionEvents(activeSessionId, info);
            } else {
                numDrained = nativeEvents.drainTo(info);
            }
            reorderSetTextEvents(info);

            if (info.size() < numDrained) {
                LOG.log('w', "Could drain only %d events out of %d from native collection array", numDrained, drainSize);
            }
            // An empty drain feeds the counter that getMode uses to shut down.
            if (numDrained == 0) {
                cycleCount.incrementAndGet();
                LOG.log('d', "numCycles: %s, numCyclesBeforeShutDown: %s", cycleCount, MAX_ZERO_DURATION_CYCLES);
            }
            return;
        }

        // first add all relevant non-hybrid events
        for (EventInfo event : nativeEvents) {
            // Native events not waiting for a hybrid partner go out directly, and so do zoom and
            // scroll events even when they are waiting.
            if (!isHybridPending(event) || isZoomOrScroll(event.getEventType())) {
                info.add(event);
            }
        }
        if (info.size() > 0) {
            nativeEvents.removeAll(info);
        }
        for (EventInfo hybridEvent : hybridEvents) {
            UserActionType type = hybridEvent.getEventType();
            switch (type) {
                // Other action types are skipped and, because the queue is cleared below, dropped.
                default:
                    continue;
                case NonNative:
                    // non-native events are queued without a matching native event
                    info.add(hybridEvent);
                    break;
                case Activity:
                case SetText:
                    // queued as they are, without a matching native event
                    info.add(hybridEvent);
                    break;
                case Tap:
                case LongPress:
                case Swipe:
                case ZoomOut:
                case ZoomIn:
                    // The matched native event is removed so it cannot be paired with a second
                    // hybrid event.
                    EventInfo nativeEvent = findMatchingNativeEvent(hybridEvent);
                    if (null != nativeEvent) {
                        nativeEvents.remove(nativeEvent);
                        DomEvent motion = hybridEvent.getMotion();

                        // It's ok to copy a callback to a non-sensitive event (when motion is unavailable)
                        boolean allowCallbacks = (null != motion) ? !motion.isSensitive() : true;
                        mergeHybridEvent(nativeEvent, hybridEvent, allowCallbacks);
                        info.add(hybridEvent);
                    } else {
                        LOG.log('w', "Could not sync hybrid event %s with any currently available native event", hybridEvent);
                    }
            }
        }

        // Every hybrid event is consumed by this flush, including those that found no native
        // match.
        hybridEvents.clear();
        // Merged hybrid events carry native timestamps, so this final sort interleaves them with
        // the native ones.
        Collections.sort(info, TIME_ORDER);
    }

    @Override
    public int getCapacity() {
        // Estimated byte size of both queues, counting HYBRID_EVENT_OFFSET once per event.
        return totalSizeOf(nativeEvents) + totalSizeOf(hybridEvents);
    }

    /**
     * @return the number of events waiting to be synced
     */
    @Override
    public int getSize() {
        return (hybridEvents.size() + nativeEvents.size());
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.DEFAULT_RATIOS;
    }

    @TestOnly
    public long getSessionStartTime() {
        return sessionStartTime;
    }

    @TestOnly
    public int getInactivityMinutes() {
        return inactivityMinutes;
    }
}
