/*
 * Keeps a circular buffer of recent SDK log messages, filtered by level letter and by excluded
 * message-template hashes. A severe ('s') message becomes a log event that carries a snapshot of
 * the buffered entries. Events wait in pendingEvents until load finds logging enabled and batch
 * reporting on, then they go to the dispatcher. onSessionStarted supplies the dispatcher and
 * feature flags and has to run before load reaches that branch.
 */
package com.soltefen.mobile.logstore;

import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CircularList;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A logger which keeps recent log messages sent by the SDK internally.
 * Severe messages are dispatched as log events together with the stored entries.
 */
public class MessageStoreLogger implements Logger, SamplingPolicy, Listeners.SessionListener {

    /**
     * Represents an entry in the MessageStoreLogger.
     */
    public static class LogEntry {

        public static final String ID_KEY = "id";
        public static final String MESSAGE_KEY = "message";
        public static final String ERROR_MESSAGE_KEY = "errorMessage";
        public static final String TIMESTAMP_KEY = "timestamp";

        public int id;
        public String message;
        public String errorMessage;
        public long timestamp;

        public LogEntry(int id, String message, String errorMessage) {
            this.id = id;
            this.message = message;
            this.errorMessage = errorMessage;
            // The timestamp is taken when the entry is built, which is when log accepts the
            // message.
            this.timestamp = System.currentTimeMillis();
        }

        /**
         * Yields three keys, or four when errorMessage is non-empty, so entries logged without a
         * throwable carry no errorMessage key.
         */
        public Map<String, Object> toMap() {
            HashMap<String, Object> map = new HashMap<>(4);
            map.put(ID_KEY, id);
            map.put(MESSAGE_KEY, message);

            if (!TextUtils.isEmpty(errorMessage)) {
                map.put(ERROR_MESSAGE_KEY, errorMessage);
            }

            map.put(TIMESTAMP_KEY, timestamp);

            return map;
        }
    }

    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    public static final String ID_KEY = "id";
    public static final String LOG_EVENT_TYPE = "logEvent";
    public static final String PREV_KEY = "prev";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String EXCLUDE_KEY = "exclude";
    public static final String LOG_LEVEL_KEY = "logLevel";
    public static final String PREV_MSG_MAX_KEY = "prevMsgMax";
    public static final String MESSAGE_KEY = "message";
    public static final String ENABLED_KEY = "enabled";
    public static final String MAX_MSG_SIZE_KEY = "maxMsgSize";
    /**
     * load reads every other setting from the child node under this key.
     */
    public static final String REMOTE_LOG_KEY = "remoteLog";

    public static final String TAG = "c";
    public static final boolean DEFAULT_FLAG = true;
    public static final char DEFAULT_LEVEL = 'd';
    public static final int DEFAULT_PREV_MSG_MAX = 20;
    /**
     * The constructor first sizes the buffer with this value, then configure resizes it to
     * DEFAULT_PREV_MSG_MAX.
     */
    public static final int DEFAULT_MAX_MSG_SIZE = 200;

    public EventDispatcher dispatcher;
    public int maxMsgSize;
    /**
     * enabled gates log entirely; dispatching decides whether dispatchEvent sends events now or
     * queues them.
     */
    public boolean enabled, dispatching;
    public CircularList<LogEntry> logBuffer;
    public Set<Integer> excludedIds;
    /**
     * Holds the level letters shouldStore accepts; it is cleared and rebuilt by each configure
     * call.
     */
    public final Set<Character> enabledLevels;
    public final boolean immediate;
    public final Locale locale;
    /**
     * A concurrent queue that holds severe-message events built before load switches dispatching
     * on.
     */
    public final Collection<UiEvent> pendingEvents;
    public FeatureSamplingPolicy featureFlags;


    /**
     * configure(20, 'd') runs here, so a new logger holds 20 entries and accepts d, i, w, e and s
     * but not v.
     */
    public MessageStoreLogger(Locale locale, boolean immediateDispatch) {
        immediate = immediateDispatch;
        this.locale = locale;
        maxMsgSize = DEFAULT_MAX_MSG_SIZE;
        enabled = DEFAULT_FLAG;
        logBuffer = new CircularList<>(DEFAULT_MAX_MSG_SIZE, LogEntry.class);
        enabledLevels = new HashSet<>();
        excludedIds = new HashSet<>();
        pendingEvents = new ConcurrentLinkedQueue<>();
        dispatching = false;
        configure(DEFAULT_PREV_MSG_MAX, DEFAULT_LEVEL);
    }

    /**
     * The error value may be null, and "prev" carries the buffer snapshot taken before the current
     * message is added.
     */
    private UiEvent buildEvent(int id, String msg, String error, Collection<Map<String, Object>> entries) {
        Map<String, Object> data = new HashMap<>(5);
        data.put(ID_KEY, id);
        data.put(MESSAGE_KEY, msg);
        data.put(ERROR_MESSAGE_KEY, error);
        data.put(TIMESTAMP_KEY, System.currentTimeMillis());
        data.put(PREV_KEY, entries);
        return new UiEvent(LOG_EVENT_TYPE, data);
    }

    /**
     * Until dispatching is set, the dispatcher from onSessionStarted is not touched, so events
     * logged before a session exists are queued.
     */
    private void dispatchEvent(UiEvent log) {
        if (dispatching) {
            dispatcher.dispatch(EventDispatcher.EventType.Debug, log);
        } else {
            pendingEvents.add(log);
        }
    }

    private void logInternalError(String msg, Throwable t) {
    }

    /**
     * Exclusion compares the hash of the unformatted template, so excluding "Retry %d" suppresses
     * it for every parameter value.
     */
    private boolean shouldStore(char letter, String message) {
        return enabledLevels.contains(letter) &&
                !TextUtils.isEmpty(message) && !excludedIds.contains(message.hashCode());
    }

    /**
     * Synchronized because it swaps logBuffer and rebuilds enabledLevels. maxMsgSize also serves
     * as the buffer capacity here; a changed size copies the old entries into a new buffer.
     */
    private boolean configure(int prevMsgMax, char level) {
        synchronized (this) {
            enabledLevels.clear();
            // only reallocate if sample size changed
            if (maxMsgSize != prevMsgMax) {
                maxMsgSize = prevMsgMax;
                CircularList<LogEntry> old = logBuffer;
                logBuffer = new CircularList<>(maxMsgSize, LogEntry.class);
                logBuffer.addAll(old);
            }

            // each level also enables the less verbose ones
            switch (level) {
                case 'v':
                    enabledLevels.add('v');
                    // fall through
                case 'd':
                    enabledLevels.add('d');
                    // fall through
                case 'i':
                    enabledLevels.add('i');
                    // fall through
                case 'w':
                    enabledLevels.add('w');
                    // fall through
                case 'e':
                    // Level 'e' adds nothing here and falls to the additions below, which enable
                    // only e and s.
                    break;

                default:
                    // Returns before e and s are added, so enabledLevels stays empty and log
                    // stores nothing until a valid level is configured.
                    logInternalError("can't mactch log level", null);
                    return false;
            }
            enabledLevels.add('e');
            enabledLevels.add('s');
            return true;
        }
    }

    @Override
    public void load(ConfigNode config) {
        ConfigNode logCfg = config.child(REMOTE_LOG_KEY);
        // since no check for required fields we try to avoid NPE by assigning default values
        maxMsgSize = logCfg.getOrDefault(MAX_MSG_SIZE_KEY, DEFAULT_MAX_MSG_SIZE);
        excludedIds = new HashSet<>(logCfg.getList(EXCLUDE_KEY, Collections.emptyList()));
        final int prevMsgMax = logCfg.getOrDefault(PREV_MSG_MAX_KEY, DEFAULT_PREV_MSG_MAX);
        // The level is read as an object and stringified, so only a single-character value is
        // used; a value such as "warn" falls back to 'd'.
        final String levelStr = String.valueOf(logCfg.getOrDefault(LOG_LEVEL_KEY, Character.valueOf(DEFAULT_LEVEL)));
        final char logLevel = !TextUtils.isEmpty(levelStr) && levelStr.length() == 1 ?
                levelStr.charAt(0) : DEFAULT_LEVEL;

        // The enabled flag and dispatch state are updated only when the level was valid and
        // config.size() is zero.
        if (configure(prevMsgMax, logLevel) && config.size() == 0) {
            enabled = logCfg.getOrDefault(ENABLED_KEY, DEFAULT_FLAG);
            // featureFlags comes from onSessionStarted, which must have run first or this throws
            // NullPointerException.
            if (!enabled || !featureFlags.isEnabled(CaptureFeature.batchReporting)) {
                // Disabling, or running without batch reporting, drops every queued event and
                // buffered entry.
                reset();
            } else {
                // dispatch pending events
                dispatching = true;
                // dispatching is already true here, so dispatchEvent sends directly instead of
                // re-adding to the queue being iterated; events whose id is excluded are skipped.
                for (UiEvent log : pendingEvents) {
                    if (excludedIds.contains(log.getProperty(ID_KEY))) {
                        continue;
                    }
                    dispatchEvent(log);
                }
            }
        }
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.SUPPORTED_RATIO_IDS;
    }

    /**
     * After this call log returns at once, and enabledLevels is empty until configure runs again.
     */
    private void reset() {
        enabled = false;
        pendingEvents.clear();
        logBuffer.clear();
        excludedIds.clear();
        enabledLevels.clear();
    }

    @Override
    public void onSessionStarted(ServiceLocator serviceLocator) {
        // Both lookups are cast directly, so a service of another type makes this throw
        // ClassCastException.
        featureFlags = (FeatureSamplingPolicy) serviceLocator.getService(12);
        dispatcher = (EventDispatcher) serviceLocator.getService(4);
    }

    /**
     * Null slots in the circular buffer are skipped, and each stored entry is copied out through
     * toMap.
     */
    public Collection<Map<String, Object>> snapshotEntries() {
        ArrayList<Map<String, Object>> snapshot = new ArrayList<>();
        for (LogEntry entry : logBuffer) {
            if (entry != null)
                snapshot.add(entry.toMap());
        }
        return snapshot;
    }

    @Override
    public void onSessionStopped() {
        // nothing to do as of present
    }

    @Override
    public void onSessionPaused() {
        // nothing to do as of present
    }

    @Override
    public String toString(byte[] charset) {
        return null;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void log(char letter, String msg, Throwable cause, Object... params) {
        // A disabled logger, for example one after reset, neither buffers nor dispatches.
        if (!enabled) {
            return;
        }

        LogEntry entry = null;
        try {
            if (!shouldStore(letter, msg))
                return;

            String error = cause != null ? cause.getMessage() : null;
            // The id is the hash of the template before formatting, so "Retry %d" with 1 and with
            // 2 share one id.
            int id = msg.hashCode();
            if (params != null && params.length > 0) {
                // A format that does not match its params throws into the catch below, leaving
                // entry null so nothing is stored.
                msg = String.format(locale, msg, params);
            }

            final int msgLength = msg.length();
            // With maxMsgSize 20, a 30-character message keeps its first 20 characters.
            if (msgLength > maxMsgSize) {
                msg = msg.substring(0, maxMsgSize);
            }

            entry = new LogEntry(id, msg, error);

            // Only 's' messages produce an event, and that event's snapshot excludes the current
            // entry because the entry is added in finally.
            if ('s' == letter) {
                UiEvent log = buildEvent(id, msg, error, snapshotEntries());
                dispatchEvent(log);
            }
        } catch (Exception e) {
            logInternalError(String.format(locale, "Unexpected error when try to store message. level=%c, msg=%s, throwable=%s",
                    letter, msg, cause), e);
        } finally {
            // The entry is buffered even if building or dispatching the event failed, as long as
            // it was created.
            try {
                if (entry != null) {
                    logBuffer.add(entry);
                }
            } catch (Throwable t) {
                logInternalError("Failed to add log message", t);
            }
        }
    }

    @Override
    public void log(char letter, String msg, Object... params) {
        // A null cause means the stored entry carries no error message.
        log(letter, msg, null, params);
    }

    @Override
    public void logClassHierarchy(Class<?> clz) {
        // ignored
    }

    @Override
    public void logTimeStampBefore(String label) {
        // ignored
    }

    @Override
    public void logTimeStampAfter(String label) {
        // ignored
    }

    @Override
    public void logViewHierarchy(View root) {
        // ignored
    }
}
