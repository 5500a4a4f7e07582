/*
 * Buffers captured events in a queue and hands them out for upload, either as a raw list through
 * nextEventsBulk or as a built payload through nextEventsPayload. The handed-out batch stays in
 * currentCache until updateResultForDispatch reports the outcome, and no new batch is given out
 * while it is non-empty, so each request must be followed by one result call. Size limits set by
 * applyConfiguration decide when events are moved to storage through storeEvents or dropped, and
 * when stored events are pulled back. Methods that drain the queue take queueLock with a
 * five-second tryLock and skip the draining when it cannot be acquired. Subclasses supply event
 * building, persistence, payload building and termination handling.
 */
package com.soltefen.mobile.events;

import android.util.Pair;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.dispatch.ActionRequest;
import com.soltefen.mobile.dispatch.ServiceApi;
import com.soltefen.mobile.dispatch.ServiceManager;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.RecordingPolicy;
import com.soltefen.mobile.dispatch2.DispatchResult;
import com.soltefen.mobile.errors.TaskScheduleException;
import com.soltefen.mobile.capture.touch.BaseEvent;
import com.soltefen.mobile.capture.touch.BatchStrategy;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.EventListener;
import com.soltefen.mobile.capture.touch.SizeLimitedBatcher;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.lifecycle.Callback;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.monitor.PerformanceMonitor;
import com.soltefen.mobile.task.MainLooperChecker;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.task.UiThreadExecutor;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.util.TypeMarker;
import com.soltefen.mobile.viewstack.WindowTypeSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@TypeMarker
public abstract class EventQueue2<Event extends BaseEvent> implements EventQueue {

    public final static Logger LOG = LogFactory.getLogger(EventQueue2.class);

    /**
     * Written to dispatchState by nextEventsPayload; unlike BULK_REQUESTED_STATE it does not make
     * a failed result put the unhandled events back into the queue.
     */
    public static final int PAYLOAD_REQUESTED_STATE = 2;
    public static final int BULK_FETCH_SIZE = 15;
    public final static int DEFAULT_QUEUE_CAPACITY = 200;
    public static final String EVENTS_BATCH_SIZE_LIMIT_KEY = "eventsBatchSizeLimitBytes";
    public static final String MAX_DATA_SIZE_KB_KEY = "maxDataSizeKBInEventsQueue";
    public static final String MAX_STORE_ACTION_SIZE_KEY = "maxStoreActionSizeKB";

    /**
     * Initial value of dispatchState, before any bulk or payload request has been made.
     */
    public static final int IDLE_STATE = 0;
    public static final int BULK_REQUESTED_STATE = 1;
    public ServiceApi.AppConfig dispatchConfig;
    public final RecordingPolicy uploadPolicy;
    public final EventListener eventStore;
    public final ServiceManager uploader;
    public final TaskScheduler executor;
    public final com.soltefen.mobile.capture.touch.EventQueue<Event> eventsQueue;
    public BatchStrategy<Event> batchSizePolicy;
    /**
     * Infos waiting to be built into events; each path that uses them reports them to eventStore,
     * builds them into the queue with submitInfos and then clears the list, all while queueLock is
     * held.
     */
    public final List<EventInfo> pendingInfos = new ArrayList<>();
    /**
     * The batch handed out for upload and not yet confirmed; a non-empty list means a dispatch is
     * pending, and updateResultForDispatch empties it.
     */
    public volatile List<Event> currentCache;
    public final Callback lightModeSwitch;
    public final PerformanceMonitor modeController;
    /**
     * Cleared by the first successful result with a positive network rate, so the device-state
     * check and the possible light-mode switch happen at most once.
     */
    public boolean firstDispatch = true;
    public Boolean diskBackupEnabled = true;
    public int dispatchState = IDLE_STATE;
    public final WindowTypeSource appStateProvider;
    /**
     * Byte limit compared with currentSizeBytes and with the queue total; applyConfiguration
     * replaces this default with the configured kilobytes times 1000.
     */
    public int maxQueueSize = 1536000;
    public int maxStoreActionBytes = 204800;
    // counts every event as fitting, so the whole queue is drained at once
    public BatchStrategy<Event> allEventsBatcher = new BatchStrategy<Event>() {
        @Override
        public int countFitting(Collection<Event> events) {
            return events.size();
        }
    };
    /**
     * Field initializers run in declaration order, so this uses the 204800 default above until
     * applyConfiguration rebuilds it from the configured value.
     */
    public BatchStrategy<Event> storeBatcher = SizeLimitedBatcher.forCurrentDevice(maxStoreActionBytes);
    /**
     * Every tryLock in this class waits up to this many lockTimeUnit units, five seconds by
     * default.
     */
    public static final int LOCK_TIMEOUT = 5;
    public UiThreadExecutor.MainThreadCheck uiThreadChecker;
    public TimeUnit lockTimeUnit = TimeUnit.SECONDS;

    /**
     * Guards pendingInfos and the draining of eventsQueue; the shorter constructor supplies a new
     * ReentrantLock.
     */
    public Lock queueLock;

    public EventQueue2(WindowTypeSource appStateProvider,
                       com.soltefen.mobile.capture.touch.EventQueue<Event> eventsQueue,
                       final RecordingPolicy policy,
                       EventListener listener,
                       ServiceManager uploader,
                       TaskScheduler executor,
                       ServiceApi.AppConfig dispatchConfig,
                       PerformanceMonitor modeController,
                       Callback lightModeSwitch) {
        // Supplies a fresh ReentrantLock and a MainLooperChecker; the other constructor accepts
        // both explicitly.
        this(appStateProvider, eventsQueue, policy, listener, new ReentrantLock(), new MainLooperChecker(),
                uploader, executor, dispatchConfig, modeController, lightModeSwitch);
    }

    public EventQueue2(WindowTypeSource appStateProvider,
                com.soltefen.mobile.capture.touch.EventQueue<Event> eventsQueue,
                final RecordingPolicy policy,
                EventListener listener,
                Lock queueLock,
                UiThreadExecutor.MainThreadCheck uiThreadChecker,
                ServiceManager uploader,
                TaskScheduler executor,
                ServiceApi.AppConfig dispatchConfig,
                PerformanceMonitor modeController,
                Callback lightModeSwitch) {
        this.eventsQueue = eventsQueue;
        this.uploadPolicy = policy;
        this.eventStore = listener;
        this.appStateProvider = appStateProvider;
        this.queueLock = queueLock;
        this.uiThreadChecker = uiThreadChecker;
        this.uploader = uploader;
        this.executor = executor;
        this.dispatchConfig = dispatchConfig;
        currentCache = new ArrayList<>();
        this.modeController = modeController;
        this.lightModeSwitch = lightModeSwitch;
        // A 424288-byte batch limit, the same fallback applyConfiguration uses when the limit key
        // is absent.
        batchSizePolicy = SizeLimitedBatcher.forCurrentDevice(424288);
    }

    /**
     * Gathers every event for a flush: pending infos are reported and built into the queue first
     * so they are included, then the whole queue is drained, since allEventsBatcher counts every
     * event as fitting, and all stored events for queueKey are appended. Returns null when the
     * lock is not obtained within the timeout or any step throws; flushEvents treats null as
     * failure.
     */
    private List<Event> loadEvents(String queueKey) {
        ArrayList<Event> events = new ArrayList<>();
        boolean locked = false;
        try {
            locked = queueLock.tryLock(LOCK_TIMEOUT, lockTimeUnit);
            if (!locked) {
                return null;
            }
            eventStore.onEvents(pendingInfos);
            submitInfos(pendingInfos);
            pendingInfos.clear();
            events.addAll(eventsQueue.drainBatches(allEventsBatcher));
            // Integer.MAX_VALUE asks for every stored event; a null result is tolerated and adds
            // nothing.
            Collection<Event> stored = loadStoredEvents(queueKey, Integer.MAX_VALUE);
            if (stored != null) {
                events.addAll(stored);
            }
            return events;
        } catch (Exception e) {
            LOG.log('w', "failed acquiring for method getAllEvents - queue exceed max size, operation skipped");
            return null;
        } finally {
            if (locked) {
                queueLock.unlock();
            }
        }
    }

    public abstract int sizeOf(Collection<Event> events);

    public abstract Event buildEvent(EventInfo info);

    @TestOnly
    public void setMaxQueueSize(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
    }

    public abstract Collection<Event> loadStoredEvents(String queueKey, int maxFetchSize);

    public abstract Collection<Event> storeEvents(List<Event> currentCache);

    @Override
    public void applyConfiguration(ConfigNode node) {
        diskBackupEnabled = node.getValue("diskBackup", true);
        // Kilobyte values are converted with different factors: the queue limit uses 1000 and the
        // store action limit 1024, so the defaults give 1500000 and 204800 bytes.
        maxQueueSize = node.getValue(MAX_DATA_SIZE_KB_KEY, 1500) * 1000;
        maxStoreActionBytes = node.getValue(MAX_STORE_ACTION_SIZE_KEY, 200) * 1024;
        int maxBatchSizeInBytes = node.hasKey(EVENTS_BATCH_SIZE_LIMIT_KEY)
                ? node.getValue(EVENTS_BATCH_SIZE_LIMIT_KEY, 424288)
                : 424288;
        // Both batchers are rebuilt here because each one takes its byte limit when it is created.
        batchSizePolicy = SizeLimitedBatcher.forCurrentDevice(maxBatchSizeInBytes);
        storeBatcher = SizeLimitedBatcher.forCurrentDevice(maxStoreActionBytes);
    }

    @Override
    public void flushEvents(final String queueKey, final Glassbox.ActionCallback callback) {
        try {
            // The flush runs on the executor as a FlushEvents task with no delay; each outcome,
            // including a thrown exception, ends in a callback call, and a scheduling failure is
            // reported directly.
            executor.scheduleTask(new Runnable() {

                @Override
                public void run() {
                    try {
                        List<Event> remaining = loadEvents(queueKey);
                        if (remaining == null) {
                            // the events could not be collected
                            callback.onFailure(new GlassboxRecordingException("Processing other events.."));
                        } else {
                            if (remaining.isEmpty()) {
                                callback.onSuccess();
                            } else {
                                logBatchStats(remaining);
                                // Batched queues ask the uploader for five retries, others for
                                // none.
                                final int retryCount = isBatchingEnabled()
                                        ? 5
                                        : 0;
                                DispatchResult result = uploader.performAction(
                                        new ActionRequest<>(retryCount, remaining),
                                        dispatchConfig, batchSizePolicy);
                                // On failure the drained events go back into the queue; if that
                                // pushes its total past maxQueueSize, trimQueue removes a
                                // storeBatcher-sized portion, storing or dropping it depending on
                                // diskBackupEnabled.
                                if (!result.isSuccess()) {
                                    LOG.log('e', "Flush event failed, about to resubmit events to queue");
                                    // put the events back into the queue
                                    requeueEvents(remaining);
                                    if (eventsQueue.total() > maxQueueSize) {
                                        LOG.log('w', "After failed flush events events queue size is %d which is greater then %d. about to handle queue size capacity restrictions", eventsQueue.total(), maxQueueSize);
                                        trimQueue(storeBatcher);
                                    }
                                }
                                if (result.isSuccess()) {
                                    callback.onSuccess();
                                } else {
                                    callback.onFailure(new GlassboxRecordingException(result.getMessage()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        callback.onFailure(e);
                    }
                }
            }, TaskScheduler.TaskType.FlushEvents, false, 0L);
        } catch (TaskScheduleException e) {
            callback.onFailure(e);
        }
    }

    /**
     * Hands over the remaining events when the application terminates.
     *
     * @param deliviredEvents - the queued events together with the pending cache.
     * @param finalizedEvent  - the crash event info.
     * @param isRetryPossible - {@code true} when the events queue is not blocked.
     */
    public abstract void dispatchOnTerminate(List<Event> deliviredEvents, EventInfo finalizedEvent, boolean isRetryPossible);

    /**
     * Settles the batch held in currentCache. On success it feeds the rate to modeController and,
     * while currentSizeBytes is below maxQueueSize minus maxStoreActionBytes (1500000 - 204800 =
     * 1295200 bytes with default configuration), pulls up to BULK_FETCH_SIZE stored events back
     * into the queue. The finally block empties currentCache even when the lock was not obtained,
     * so later requests are not refused.
     */
    @Override
    public void updateResultForDispatch(boolean isSuccess, int dispatchesHandled, int networkBitsPerMs) {
        boolean locked = false;
        try {
            locked = queueLock.tryLock(LOCK_TIMEOUT, lockTimeUnit);
            if (!locked) {
                return;
            }
            // With nothing outstanding the result is ignored, but the finally block still clears
            // and, on success, calls resetDispatch.
            if (currentCache.size() == 0) {
                LOG.log('w', "updateResultForDispatch for this time isn't expected as currentCache is null");
                return;
            }
            int size = currentCache.size();
            if (isSuccess) {
                modeController.accumulateNetworkBitsPerMs(networkBitsPerMs);
                if (firstDispatch && networkBitsPerMs > 0) {
                    firstDispatch = false;
                    if (!modeController.isDeviceStateOk()) {
                        LOG.log('d', "switch into light mode");
                        lightModeSwitch.onComplete();
                    }
                }
                // try to pull from db if not exceeded limit
                if (currentSizeBytes() < maxQueueSize - maxStoreActionBytes) {
                    Collection<Event> stored = loadStoredEvents(getQueueKey(), BULK_FETCH_SIZE);
                    if (!CollectionUtils.isNullOrEmpty(stored)) {
                        requeueEvents(stored);
                    }
                }
            }
            // Only a bulk request puts the unhandled tail back: with 10 cached events and
            // dispatchesHandled 7, the events at indexes 7 to 9 are offered to the queue.
            // dispatchesHandled must lie between 0 and the cache size for subList.
            if (!isSuccess && BULK_REQUESTED_STATE == dispatchState) {
                LOG.log('w', "only %d events out of %d where handled successfully, marking events as failures", dispatchesHandled,
                        size);
                if (!eventsQueue.offerAll(currentCache.subList(dispatchesHandled, size))) {
                    LOG.log('w', "Failed setting event as failures");
                }
                // add those events to database when application is on background
                if (diskBackupEnabled && WindowTypeSource.WindowType.Background == appStateProvider.getWindowType()) {
                    LOG.log('d', "Application is on background, this is a good time to save events to database");
                    // Only in the background with disk backup on: one batchSizePolicy batch is
                    // drained, sent through storeEvents when batching is enabled, and the result
                    // or the raw batch is passed to sizeOf.
                    List<Event> events = eventsQueue.drainBatches(batchSizePolicy);
                    sizeOf(isBatchingEnabled() ? storeEvents(events) : events);
                }
            }
        } catch (InterruptedException e) {
            LOG.log('w', "failed acquiring for method updateResultForDispatch, operation skipped, currentCache will be cleaned");
        } finally {
            // the pending cache is released whatever the outcome
            currentCache.clear();
            // resetDispatch runs only after a success, after the cache is cleared and before the
            // lock is released.
            if (isSuccess) {
                resetDispatch();
            }
            if (locked) {
                queueLock.unlock();
            }
        }
    }

    private void logBatchStats(List<Event> remaining) {
        if (LOG.isDebugEnabled()) {
            // Computed only when debug logging is on. A page event whose getNumEventsInBatch is 3
            // counts as one batched event and adds 3 to preBatchEventsNum, while one with 0 adds
            // 1; other event types add only their size. Size is printed with integer division by
            // 1000, so 2500 bytes shows as 2 Kb, and singular events are all those not counted as
            // batched.
            int totalBytes = 0, preBatchEventsNum = 0, encryptedEvents = 0, batchedEvents = 0;

            for (Event event : remaining) {
                totalBytes += event.getSize();
                if (event instanceof com.soltefen.mobile.capture.touch.Event) {
                    com.soltefen.mobile.capture.touch.Event pageEvent = (com.soltefen.mobile.capture.touch.Event) event;
                    int batchSize = pageEvent.getNumEventsInBatch();
                    encryptedEvents += pageEvent.isEncrypted() ? 1 : 0;
                    if (batchSize > 0) {
                        batchedEvents++;
                        preBatchEventsNum += batchSize;
                    } else {
                        preBatchEventsNum++;
                    }
                }
            }

            LOG.log('d', "FLUSH_EVENTS events total num: " + remaining.size() + ", size: " + (totalBytes / 1000) + " Kb" + ", preBatchEventsNum: " + preBatchEventsNum + ", batchedEvents: " + batchedEvents + ", singularEvents: " + (remaining.size() - batchedEvents) + ", encryptedEvents: " + encryptedEvents);
        }
    }

    @Override
    public List<? extends Event> nextEventsBulk() throws IllegalStateException {
        try {
            // dispatchState changes before the lock attempt, so it is updated even when no batch
            // is returned.
            dispatchState = BULK_REQUESTED_STATE;
            if (queueLock.tryLock(LOCK_TIMEOUT, lockTimeUnit)) {
                try {
                    // A new batch is refused while the previous one awaits
                    // updateResultForDispatch; the exception passes through the finally, which
                    // releases the lock.
                    if (hasPendingDispatch()) {
                        throw new IllegalStateException(String.format("Can't provide new events as the following sequence of events is pending dispatch results. sequence: %s", describePending()));
                    }
                    if (uploadPolicy.canUpload()) {
                        persistPendingInfos();
                        // The returned list is currentCache itself, the same object
                        // updateResultForDispatch later clears, not a copy.
                        eventsQueue.drainTo(currentCache, batchSizePolicy);
                        return currentCache;
                    } else {
                        LOG.log('d', "Uploading data is not allowed at this point, Wifi upload restrictions");
                    }
                } finally {
                    queueLock.unlock();
                }
            }
        } catch (InterruptedException e) {
            LOG.log('w', "failed acquiring for method nextEventsBulk, operation skipped");
            // On interruption the current cache is returned as it stands, which may be empty.
            return currentCache;
        }
        // Null means the lock timed out or uploading is not allowed at this point.
        return null;
    }

    private String describePending() {
        StringBuilder describe = new StringBuilder();
        for (Event pending : currentCache) {
            describe.append(pending.getName()).append(" ");
        }
        return describe.toString();
    }

    private boolean hasPendingDispatch() {
        return currentCache.size() > 0;
    }

    private int currentSizeBytes() {
        // Sum of the queue total and eventStore.getCapacity(); addEvent and
        // updateResultForDispatch compare this against their limits.
        int queueSizeInBytes = eventsQueue.total();
        return eventStore.getCapacity() + queueSizeInBytes;
    }

    @Override
    public void addEvent(EventInfo info) {
        // The info goes to eventStore; only when the combined size exceeds maxQueueSize are
        // pending infos built into the queue and trimming considered. If the lock is not obtained
        // the method returns without trimming, while an interruption skips the sync but still
        // reaches the size check below.
        EventInfo.clearReferences(info);
        eventStore.onEvent(info);
        if (currentSizeBytes() > maxQueueSize) {
            try {
                if (queueLock.tryLock(LOCK_TIMEOUT, lockTimeUnit)) {
                    try {
                        eventStore.onEvents(pendingInfos);
                        submitInfos(pendingInfos);
                        pendingInfos.clear();
                    } finally {
                        queueLock.unlock();
                    }
                } else {
                    return;
                }
            } catch (InterruptedException e) {
                LOG.log('w', "failed acquiring for method addEvent - queue exceed max size, operation skipped");
            }
            // This check uses the queue total alone, not the combined size tested above.
            if (eventsQueue.total() >= maxQueueSize) {
                trimQueue(storeBatcher);
            } else {
                LOG.log('i', "events queue size is back to %d permitted size after sync operation no need to perform data backup at this point", eventsQueue.size());
            }
        }
    }

    // Called when eventsQueue exceeds the maximum size.
    // Several events are removed from eventsQueue and stored in db,
    // or dropped when disk backup is not allowed
    private void trimQueue(BatchStrategy<Event> batcher) {
        // On the main thread trimming is skipped, so the lock wait and storage work do not run
        // there; the queue stays oversized until a call from another thread trims it.
        if (uiThreadChecker.isMainThread()) {
            LOG.log('w', "Decreasing queue size is delayed as the current operation runs on UI thread");
            return;
        }
        try {
            if (queueLock.tryLock(LOCK_TIMEOUT, lockTimeUnit)) {
                try {
                    LOG.log('w', "Current event queue size is higher then the max %d size allowed, removing several events", maxQueueSize);
                    if (diskBackupEnabled) {
                        List<Event> events = eventsQueue.drainBatches(batcher);
                        LOG.log('d', "Saving %d events to database as an attempt to decrease queue size", events.size());
                        sizeOf(isBatchingEnabled() ? storeEvents(events) : events);
                    } else {
                        LOG.log('w', "Events are not allowed to be stored in db, events will be deleted");
                        eventsQueue.drain(batcher);
                    }
                } finally {
                    queueLock.unlock();
                }
            }
        } catch (InterruptedException e) {
            LOG.log('w', "failed acquiring for method checkQueueNotExceedMaxSize, operation skipped");
        }
    }

    /**
     * build and submit the given _events-info_.
     */
    private void submitInfos(Collection<EventInfo> infos) {
        // Each info is built and offered separately, so a failing build or a full queue logs a
        // warning and moves on to the next info.
        for (EventInfo info : infos) {
            boolean success = false;
            try {
                success = eventsQueue.offer2(buildEvent(info));
            } catch (Exception e) {
                LOG.log('e', "Exception when build and submitting event from info %s into queue.", e, info);
            }
            if (!success) {
                LOG.log('w', "Failed inserting event to queue, it might be due to capacity restrictions");
            }
        }
    }

    @TestOnly
    public void setBatchSizePolicy(BatchStrategy<Event> batchSizePolicy) {
        this.batchSizePolicy = batchSizePolicy;
    }

    /**
     * Adds all {@code events} to the {@code eventsQueue}.
     *
     * @param events - collection of events.
     */
    public boolean requeueEvents(Iterable<Event> events) {
        // No locking here; flushEvents calls this outside queueLock and updateResultForDispatch
        // inside it.
        return eventsQueue.offerAll(events);
    }

    public abstract Pair<String, List<Integer>> buildEventsPayload(List<Event> events);

    /**
     * Hands the queued events and the pending cache to {@link #dispatchOnTerminate}
     * when the application terminates.
     */
    @Override
    public void onApplicationTerminate(EventInfo crashEventInfo) {
        try {
            if (queueLock.tryLock(LOCK_TIMEOUT, lockTimeUnit)) {
                try {
                    // NOTE: retrieve the transient infos while the parent lock is acquired.
                    persistPendingInfos();
                    LOG.log('d', "On onApplicationTerminate crashEventInfo=%s eventsQueue=%s, currentCache=%s", crashEventInfo, eventsQueue, currentCache);
                    // Blocked state is read before draining and isRetryPossible is its negation.
                    // Queued batches come first with the unconfirmed cache after them;
                    // currentCache is not cleared here.
                    boolean isBlocked = eventsQueue.isBlocked();
                    List<Event> batches = eventsQueue.drainBatches(batchSizePolicy);
                    batches.addAll(currentCache);
                    dispatchOnTerminate(batches, crashEventInfo, !isBlocked);
                } finally {
                    queueLock.unlock();
                }
            } else {
                LOG.log('d', "Stop onApplicationTerminate for crash event info=%s", crashEventInfo);
            }
        } catch (InterruptedException e) {
            LOG.log('w', "failed acquiring for method updateResultForDispatch, operation skipped, currentCache will be cleaned");
        }
    }

    public abstract String getQueueKey();

    @Override
    public Pair<String, List<Integer>> nextEventsPayload() throws IllegalStateException {
        try {
            // Same flow as nextEventsBulk but returns a payload built from currentCache, and an
            // interruption returns null instead of the cache.
            dispatchState = PAYLOAD_REQUESTED_STATE;
            if (queueLock.tryLock(LOCK_TIMEOUT, lockTimeUnit)) {
                try {
                    if (hasPendingDispatch()) {
                        throw new IllegalStateException(String.format("Can't provide new events as %s still pending dispatch results", currentCache));
                    }
                    if (uploadPolicy.canUpload()) {
                        persistPendingInfos();
                        eventsQueue.drainTo(currentCache, batchSizePolicy);
                        return buildEventsPayload(currentCache);
                    } else {
                        LOG.log('d', "Uploading data is not allowed at this point, Wifi upload restrictions");
                    }
                } finally {
                    queueLock.unlock();
                }
            }
        } catch (InterruptedException e) {
            LOG.log('w', "failed acquiring for method nextEventsBulk, operation skipped");
        }
        return null;
    }

    @Override
    public Collection<Integer> getCapabilities() {
        return ConfigNode.NO_CAPABILITIES;
    }

    /**
     * Returns eventsQueue itself, with no locking here.
     */
    public Iterable<Event> asIterable() {
        return eventsQueue;
    }

    public abstract void resetDispatch();

    /**
     * Called while {@code queueLock} is held.
     */
    public void persistPendingInfos() {
        try {
            // eventStore learns of the infos before they are built into the queue; the finally
            // clears the list even if a step throws, so the same infos are not submitted a second
            // time.
            eventStore.onEventsFlushed(pendingInfos);
            submitInfos(pendingInfos);
        } finally {
            pendingInfos.clear();
        }
    }

}
