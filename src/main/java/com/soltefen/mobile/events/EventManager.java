/*
 * Turns captured EventInfo records into Event objects and moves them between the superclass's
 * in-memory queue, an EventStorage and an upload sender. buildEvent first encrypts rendered texts
 * and, when the gesture requires it, control fields. It then builds an EventPayload that carries
 * the device ids set by onSessionStarted, a one-time configuration snapshot and the screen
 * orientation. sizeOf and loadStoredEvents save events to storage and take them out again while
 * keeping hasPendingEvents current; buildEventsPayload marks a chunk synced into syncedIds, which
 * nextEventsPayload hands out again until resetDispatch clears it. With the main constructor
 * eventStorage stays null until applyConfiguration creates it, so storage calls need that step
 * first.
 */
package com.soltefen.mobile.events;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.dispatch.EventBatcher;
import com.soltefen.mobile.dispatch.ServiceApi;
import com.soltefen.mobile.dispatch.ServiceManager;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.PayloadEncryptor;
import com.soltefen.mobile.config.RecordingPolicy;
import com.soltefen.mobile.errors.SerializationException;
import com.soltefen.mobile.errors.TaskScheduleException;
import com.soltefen.mobile.events2.ControlEvent;
import com.soltefen.mobile.device.DeviceIdentity;
import com.soltefen.mobile.event.payload.EventPayload;
import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.capture.touch.EventImpl;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.EventListener;
import com.soltefen.mobile.capture.touch.EventQueue;
import com.soltefen.mobile.capture.touch.TextInfo;
import com.soltefen.mobile.lifecycle.Callback;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.lifecycle.ConfigurationProvider;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.lifecycle.SensitiveScreenRules;
import com.soltefen.mobile.monitor.PerformanceMonitor;
import com.soltefen.mobile.storage.DatabaseCrawlTask;
import com.soltefen.mobile.storage.EventSink;
import com.soltefen.mobile.storage.EventStorage;
import com.soltefen.mobile.storage.EventStoreFactory;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.task.UiThreadExecutor;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Orientation;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.viewstack.WindowTypeSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public final class EventManager extends EventQueue2<Event> implements EventSink<Event>, Listeners.SessionListener {

    /**
     * Wraps a Base64 ciphertext as a marked value, so "XYZ=" becomes "__ENC_XYZ=_".
     */
    public static final String ENCRYPTED_VALUE_FORMAT = "__ENC_%s_";

    /**
     * Returned by buildEventsPayload for an empty chunk; the list is the immutable
     * Collections.emptyList().
     */
    public static final Pair<String, List<Integer>> EMPTY_BATCH_RESULT = Pair.create("NOOP", Collections.<Integer>emptyList());
    /**
     * Used in dispatchOnTerminate to upload the final events.
     */
    public final ConfigurationProvider eventSender;
    /**
     * Metric names left out when a payload is built; rebuilt by each applyConfiguration, holding
     * "cpu" only when monitorMetrics.cpu is false.
     */
    public final Collection<String> disabledMetrics = new HashSet<>();
    /**
     * Copy of the latest configuration values, attached to the debug info of the next eligible
     * event and then set to null.
     */
    public Map<String, Object> pendingConfiguration;
    public final Context appContext;
    /**
     * Filled by markSynced for the current chunk. The same list instance goes into every returned
     * Pair, so clearing it also empties pairs already handed out.
     */
    public final List<Integer> syncedIds = new ArrayList<>();
    /**
     * Cached device id from onSessionStarted, used as the payload segment and as the queue key;
     * null before a session starts.
     */
    public String accountKey;
    /**
     * Device id from onSessionStarted, written as the payload device id.
     */
    public String installId;
    /**
     * Categories that get no configuration snapshot, except userEvent events whose type is not
     * PageUnload.
     */
    public final Set<EventType> excludedConfigTypes = new HashSet<>(
            Arrays.asList(
                    EventType.debug,
                    EventType.rawCapture,
                    EventType.userEvent));
    // -1 when unset, 0 for a remote and 1 for a local configuration
    public int configurationSource;
    /**
     * True after a save that stored anything or after a bounded load that returned a full page;
     * when it is false, bounded loads skip storage entirely.
     */
    @TestOnly
    public boolean hasPendingEvents;
    public EventStorage eventStorage;
    public EventBatcher batchBuilder;
    /**
     * Backs both isBatchReportingEnabled and canSendBatch; reset from the batchReporting feature
     * flag on each applyConfiguration.
     */
    public boolean batchReporting;
    public final FeatureSamplingPolicy featureFlags;
    public final ServiceLocator serviceLocator;
    /**
     * Session of the last chunk marked synced, paired with syncedIds.
     */
    public String lastSessionId = null;

    /**
     * Starts with batch reporting off and no configuration source, and leaves eventStorage unset.
     */
    public EventManager(Context appContext,

                 WindowTypeSource callbackProvider,
                 EventQueue<Event> eventQueue,
                 RecordingPolicy recordingPolicy,
                 EventListener eventListener,
                 ConfigurationProvider configurationProvider,
                 TaskScheduler executor,
                 ServiceApi.AppConfig appConfig,
                 FeatureSamplingPolicy featureFlags,
                 PerformanceMonitor performanceMonitor,
                 Callback clientInstance,
                 ServiceManager serviceManager,
                 ServiceLocator serviceLocator,
                 EventBatcher batchBuilder) {
        super(callbackProvider, eventQueue, recordingPolicy, eventListener, serviceManager,
                executor, appConfig, performanceMonitor, clientInstance);
        this.batchReporting = false;
        this.configurationSource = -1;
        eventSender = configurationProvider;
        this.appContext = appContext;
        this.featureFlags = featureFlags;
        this.serviceLocator = serviceLocator;
        this.batchBuilder = batchBuilder;
    }

    /**
     * Delegates to the main constructor, then injects the UI-thread checker, storage and batch
     * flag.
     */
    @TestOnly
    public EventManager(Context appContext,
                 WindowTypeSource callbackProvider,
                 EventQueue<Event> eventQueue,
                 RecordingPolicy recordingPolicy,
                 EventListener eventListener,
                 UiThreadExecutor.MainThreadCheck uiThreadChecker,
                 ConfigurationProvider configurationProvider,
                 TaskScheduler executor,
                 ServiceManager serviceManager,
                 ServiceApi.AppConfig appConfig,
                 EventStorage storage,
                 FeatureSamplingPolicy featureFlags,
                 PerformanceMonitor performanceMonitor,
                 Callback clientInstance,
                 ServiceLocator serviceLocator,
                 boolean batchEnabled,
                 EventBatcher builder) {
        this(appContext,
                callbackProvider,
                eventQueue,
                recordingPolicy,
                eventListener,
                configurationProvider,
                executor,
                appConfig,
                featureFlags,
                performanceMonitor,
                clientInstance,
                serviceManager,
                serviceLocator,
                builder);
        // These assignments must follow this(...), because the main constructor sets
        // batchReporting to false.
        super.uiThreadChecker = uiThreadChecker;
        this.eventStorage = storage;
        this.batchReporting = batchEnabled;
    }


    /**
     * Returns null for null or empty text, or when the encryptor yields no bytes. Otherwise it
     * Base64-encodes with NO_WRAP, so the value holds no line breaks, and wraps it in
     * ENCRYPTED_VALUE_FORMAT.
     */
    private String encryptValue(PayloadEncryptor encryptor, String plainText, String key) {
        if (!TextUtils.isEmpty(plainText)) {
            byte[] encrypted = encryptor.encryptForGroup(plainText, key);
            if (encrypted != null) {
                String encryptedValue = android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
                if (encryptedValue != null) {
                    return String.format(ENCRYPTED_VALUE_FORMAT, encryptedValue);
                }
            }
        }
        return null;
    }

    /**
     * Removes loaded events from storage so the same events are not loaded twice. With
     * considerPending, a full page leaves the flag set: asking for 50 and getting 50 means more
     * may remain, while getting 30 clears it.
     */
    private Collection<Event> loadEventsOrEmpty(String sessionId, int numItems, boolean considerPending) {
        if (considerPending && !hasPendingEvents) {
            return Collections.emptyList();
        }
        Collection<Event> selectedEvents = eventStorage.loadEvents(sessionId, numItems);
        if (!CollectionUtils.isNullOrEmpty(selectedEvents)) {
            eventStorage.removeEvents(selectedEvents);
        }
        if (considerPending) {
            hasPendingEvents = !CollectionUtils.isNullOrEmpty(selectedEvents) && selectedEvents.size() == numItems;
        }
        return selectedEvents;
    }

    /**
     * Takes the session of the first event, so a chunk is treated as belonging to one session;
     * returns null for an empty list.
     */
    private String extractSessionId(List<Event> events) {
        return !events.isEmpty() ? events.get(0).getSessionId() : null;
    }

    /**
     * Encrypts the rendered text pointers and the extra info of the event.
     */
    private void encryptEvent(EventInfo context) {
        // The service registered under 20 is cast to PayloadEncryptor; it is fetched even when
        // nothing gets encrypted.
        PayloadEncryptor encryptor = (PayloadEncryptor) serviceLocator.getService(20);
        if (!CollectionUtils.isNullOrEmpty(context.getPointers())) {
            for (TextInfo rendered : context.getPointers()) {
                // Only rendered pointers are encrypted, and a pointer keeps its text when
                // encryptValue returns null.
                if (rendered.isRendered()) {
                    String transformedData = encryptValue(encryptor, rendered.getEncryptedText(), rendered.getTransformation());
                    if (transformedData != null) {
                        rendered.setText(transformedData);
                    }
                }
            }
            // Session info is taken from the encryptor after the pointer pass, so it reflects
            // those encryptions.
            context.setSessionInfo(encryptor.joinKeyValues());
        }
        // Control fields are encrypted only when the gesture asks for it and the metrics are a
        // ControlEvent; a rebuilt copy replaces the metrics.
        if (context.getGesture() != null && context.getGesture().shouldEncrypt()
                && context.getMetrics() instanceof ControlEvent) {
            ControlEvent extraInfo = (ControlEvent) context.getMetrics();
            try {
                context.setMetrics(ControlEvent.copyBuilder(extraInfo)
                        .setInputRaw(encryptValue(encryptor, extraInfo.getInput(), "key1"))
                        .setVisualNameRaw(encryptValue(encryptor, extraInfo.getVisualName(), "key1"))
                        .setDescriptionRaw(encryptValue(encryptor, extraInfo.getDescription(), "key1"))
                        .build());
                context.setSessionInfo(encryptor.joinKeyValues());
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, so buildEvent fails instead of
                // sending unencrypted fields.
                throw new SerializationException(e);
            }
        }
    }

    /**
     * Creates a key-value metadata record representing the current orientation reported in the current screen.
     *
     * @return key-value pair representing the current orientation of the screen
     */
    private Map<String, Object> buildOrientationMap(EventInfo context) {
        HashMap<String, Object> orientationMap = new HashMap<>();
        orientationMap.put("orientation", Orientation.orientationName(context.getOrder()));
        return orientationMap;
    }

    /**
     * Creates a key-value metadata record representing the current application configuration.
     *
     * @return a configuration metadata map to be added to the event
     */
    private Map<String, Object> buildConfigurationMap(EventInfo context) {

        final Map<String, Object> debugMap = new HashMap<>();
        // A debug event leaves the snapshot pending for a later event. A userEvent of type Tap
        // takes the snapshot, and so does any category outside excludedConfigTypes.
        if (pendingConfiguration != null && !pendingConfiguration.isEmpty() &&
                (!excludedConfigTypes.contains(context.getEventCategory()) ||
                        (context.getEventCategory() == EventType.userEvent && !context.getEventType().equals(UserActionType.PageUnload)))) {
            debugMap.put("configuration", pendingConfiguration);
            // The name is read before configurationSource is reset below; if the order were
            // swapped, the name would always be null.
            debugMap.put("configurationType", configurationTypeName());
            //Reset after first usage
            pendingConfiguration = null;
            configurationSource = -1;
        }
        // Event attributes are merged last, so an attribute key "configuration" overwrites the
        // snapshot.
        if (context.getAttributes() != null && !context.getAttributes().isEmpty()) {
            debugMap.putAll(context.getAttributes());
        }
        return debugMap;
    }

    /**
     * Maps 0 to "remote" and 1 to "local"; -1 or any other value gives null.
     */
    private String configurationTypeName() {
        switch (configurationSource) {
            case 0:
                return "remote";
            case 1:
                return "local";
            default:
                return null;
        }
    }


    /**
     * Persists the items and returns the stored count. Zero stored sets hasPendingEvents to false
     * even if it was true before.
     */
    @Override
    public int sizeOf(Collection<Event> items) {
        int stored = eventStorage.saveEvents(items);
        LOG.log('d', "%d events were persisted", stored);
        hasPendingEvents = stored > 0;
        return stored;
    }

    /**
     * Integer.MAX_VALUE asks for everything, which bypasses the pending check and leaves the flag
     * unchanged.
     */
    @Override
    public Collection<Event> loadStoredEvents(String sessionId, int numItems) {
        return loadEventsOrEmpty(sessionId, numItems, numItems != Integer.MAX_VALUE);
    }

    @Override
    public Collection<Event> storeEvents(List<Event> items) {
        return batchBuilder.batch(items);
    }


    /**
     * Adds an event to items, so the list must accept additions; completion is signalled right
     * after the upload call.
     */
    @Override
    public void dispatchOnTerminate(List<Event> items, EventInfo lastEvent, boolean synced) {
        items.add(buildEvent(lastEvent));
        eventSender.uploadEvents(items, synced).onComplete();
    }

    @Override
    public boolean isBatchReportingEnabled() {
        return batchReporting;
    }

    @Override
    public boolean saveChunk(Iterable<Event> chunkEvents) {
        boolean injected = requeueEvents(chunkEvents);
        if (!injected) {
            LOG.log('e', "Failed adding chunk of %d events into the event queue", ((Collection) chunkEvents).size());
        }
        return injected;
    }

    /**
     * Clears syncedIds first so ids from an earlier chunk do not carry over. A chunk with no
     * session id on its first event throws after markSynced has already run.
     */
    @Override
    public Pair<String, List<Integer>> buildEventsPayload(List<Event> chunk) {
        syncedIds.clear();
        if (chunk.isEmpty()) {
            return EMPTY_BATCH_RESULT;
        }
        eventStorage.markSynced(chunk, syncedIds);
        lastSessionId = extractSessionId(chunk);
        if (lastSessionId == null) {
            throw new IllegalStateException("Unexpected state batch with no session id");
        }
        LOG.log('d', "Synced batch for session %s of ids %s to db", lastSessionId, syncedIds);
        return Pair.create(lastSessionId, syncedIds);
    }

    @Override
    public void onCrawlingStarted() {

    }

    /**
     * Repeats the last synced chunk until resetDispatch clears syncedIds; only then does the
     * superclass supply the next payload.
     */
    @Override
    public Pair<String, List<Integer>> nextEventsPayload() throws IllegalStateException {
        if (!syncedIds.isEmpty()) {
            return Pair.create(lastSessionId, syncedIds);
        }
        return super.nextEventsPayload();
    }

    /**
     * Encryption runs first, so the payload reads the encrypted texts and the session info it set.
     * Each call also consumes any pending configuration snapshot. The event is restricted when the
     * sensitive-screen rules match its pointer index or the context is already sent.
     */
    @Override
    public Event buildEvent(EventInfo context) {
        encryptEvent(context);
        EventPayload.Builder payload = EventPayload.newBuilder()
                .setDeviceId(installId)
                .setDevice(appContext, context.getFrame())
                .setSegment(accountKey)
                .setMetrics(context.getSensorData())
                .setEventType(context.getEventCategory())
                .setTag(context.getScreenName())
                .setEventData(context.getMetrics())
                .setExtraInfo(context.getSessionInfo())
                .setVisibleComponents(context.getDetails())
                .setTexts(context.getPointers(), context.isConsumed())
                .setStruggle(context.getPayload())
                .setRestricted(SensitiveScreenRules.isStrictOrAnalyticsMode(context.getPointerIndex()) ||
                        context.isSent())
                .setTimeStamp(context.getTimestamp())
                .setDebugInfo(buildConfigurationMap(context));
        return new EventImpl(context.getEventId(),
                context.getEventCategory(),
                context.getUuid(),
                payload.build(buildOrientationMap(context), disabledMetrics),
                context.getCallback(),
                context.getScreenName());
    }

    @Override
    public boolean canSendBatch() {
        return batchReporting;
    }

    @Override
    public void onSessionStopped() {

    }

    /**
     * Null until onSessionStarted sets accountKey.
     */
    @Override
    public String getQueueKey() {
        return accountKey;
    }

    /**
     * Empties syncedIds so nextEventsPayload falls through to the superclass.
     */
    @Override
    public void resetDispatch() {
        syncedIds.clear();
    }

    @Override
    public void onSessionStarted(ServiceLocator locator) {
        // The services registered under 22 and 6 are cast and used to read both device ids.
        DeviceIdentity deviceIdentity = (DeviceIdentity) locator.getService(22);
        accountKey = deviceIdentity.getCachedDeviceId();
        installId = deviceIdentity.getDeviceId((Context) locator.getService(6));
    }

    @Override
    public void applyConfiguration(ConfigNode configuration) {
        // The superclass applies the configuration first; the copy below keeps the values for the
        // next event's debug info.
        super.applyConfiguration(configuration);

        pendingConfiguration = new HashMap<>(configuration.getValues());
        configurationSource = configuration.getSource();

        // takeSnapshot defaults to true. When it is false, pending infos are persisted, the event
        // counter restarts and every queued event drops its visual payload.
        if (!(boolean) configuration.getBoolean("takeSnapshot", Boolean.TRUE)) {
            persistPendingInfos();
            EventImpl.resetLastEventNumber();
            for (Event aStorage : asIterable()) {
                aStorage.clearVisualPayload();
                aStorage.updateModelData();
            }
        }
        disabledMetrics.clear();
        if (!(boolean) configuration.getBoolean("monitorMetrics.cpu", Boolean.TRUE)) {
            disabledMetrics.add("cpu");
        }

        // diskBackupEnabled comes from the superclass; the crawl task reports back through this
        // object's crawling callbacks, and a scheduling failure is only logged.
        if (diskBackupEnabled) {
            try {
                LOG.log('i', "disk backup is permitted. preceding with database crawling task.");
                DatabaseCrawlTask crawlingTask = new DatabaseCrawlTask(this,appContext);
                executor.scheduleTask(crawlingTask, TaskScheduler.TaskType.Custom, false, 0L);
            } catch (TaskScheduleException t) {
                LOG.log('e', "failed performing database crawling task", t);
            }
        }
        // Runs after the crawl is scheduled; it replaces eventStorage on every call, including
        // storage injected by the test constructor.
        batchReporting = featureFlags.isEnabled(CaptureFeature.batchReporting);
        EventStoreFactory storeFactory = new EventStoreFactory(appContext);
        eventStorage = storeFactory.createEventStore();
    }

    @Override
    public void onCrawlingFailure() {
        LOG.log('w', "onCrawlingFailure");
    }
}
