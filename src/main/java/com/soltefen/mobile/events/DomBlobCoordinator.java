/*
 * Queues base events for DOM blob capture on top of EventQueue2 but keeps no local storage.
 * storeEvents hands the list straight back, loadStoredEvents and getQueueKey return null,
 * supportsDbIntegration reports false and buildEventsPayload throws. Events reach the server only
 * through dispatchOnTerminate, which turns the EventInfo into a single DOM event and uploads it
 * through the ConfigurationProvider held in eventDispatcher. buildEvent uses tap data already
 * attached to the EventInfo and otherwise builds the same DOM event. The DeviceIdentity in
 * configProvider and the Context supply the device ids for each built event.
 */
package com.soltefen.mobile.events;

import android.content.Context;
import android.util.Pair;

import com.soltefen.mobile.dispatch.ServiceApi.AppConfig;
import com.soltefen.mobile.dispatch.ServiceManager;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.RecordingPolicy;
import com.soltefen.mobile.device.DeviceIdentity;
import com.soltefen.mobile.event.payload.EventPayload;
import com.soltefen.mobile.capture.touch.BaseEvent;
import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.capture.touch.EventImpl;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.EventListener;
import com.soltefen.mobile.capture.touch.EventQueue;
import com.soltefen.mobile.lifecycle.Callback;
import com.soltefen.mobile.lifecycle.ConfigurationProvider;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.monitor.PerformanceMonitor;
import com.soltefen.mobile.viewstack.WindowTypeSource;
import com.soltefen.mobile.task.TaskScheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DomBlobCoordinator extends EventQueue2<BaseEvent> {
    public static final Logger LOG2 = LogFactory.getLogger(EventQueue2.class);

    public final Context context;
    public final DeviceIdentity configProvider;
    public final ConfigurationProvider eventDispatcher;

    public DomBlobCoordinator(Context context,
                              DeviceIdentity deviceIdentity,
                              WindowTypeSource windowTypeSource,
                              EventQueue<BaseEvent> baseEventEventQueue,
                              RecordingPolicy supportFormViewModel,
                              EventListener analytics,
                              ServiceManager serviceManager,
                              TaskScheduler taskScheduler,
                              AppConfig appConfig,
                              ConfigurationProvider configurationProvider,
                              PerformanceMonitor performanceMonitor,
                              Callback callback
                              ) {
        // Every dependency except the Context, DeviceIdentity and ConfigurationProvider goes to
        // the superclass; those three are kept here because only buildDomEvent and
        // dispatchOnTerminate use them.
        super(windowTypeSource, baseEventEventQueue, supportFormViewModel, analytics, serviceManager, taskScheduler, appConfig, performanceMonitor, callback);
        this.context = context;
        this.configProvider = deviceIdentity;
        this.eventDispatcher = configurationProvider;
    }

    @Override
    public int sizeOf(Collection<BaseEvent> items) {
        // Logs and returns -1 instead of a size, since this queue keeps no store to measure.
        LOG2.log('i', "Dom coordinator onStoreEventsSync, not supported at the moment");
        return -1;
    }

    @Override
    public boolean supportsDbIntegration() {
        return false;
    }

    @Override
    public String getQueueKey() {
        return null;
    }

    @Override
    public Pair<String, List<Integer>> buildEventsPayload(List<BaseEvent> elements) {
        throw new UnsupportedOperationException("Dom Blob events does not support db integration");
    }

    @Override
    public Collection<BaseEvent> storeEvents(List<BaseEvent> elements) {
        // Returns the same list unchanged, so callers see every element as handled without
        // anything being written.
        return elements;
    }

    @Override
    public Collection<BaseEvent> loadStoredEvents(String queueKey, int count) {
        // Returns null rather than an empty collection, since nothing is ever stored here to
        // reload.
        return null;
    }

    @Override
    public void applyConfiguration(ConfigNode config) {
        LOG2.log('i', "onConfig");
        // Only adds a log line; the configuration itself is handled by the superclass.
        super.applyConfiguration(config);
    }

    @Override
    public void resetDispatch() {

    }

    @Override
    public void dispatchOnTerminate(List<BaseEvent> events, EventInfo eventInfo, boolean isSchedulerPaused) {
        // The events argument is not read: the upload carries one DOM event built from eventInfo
        // alone, the paused flag is passed through, and onComplete is called on the returned
        // upload result.
        List<Event> list = new ArrayList<>();
        list.add(buildDomEvent(eventInfo));
        this.eventDispatcher.uploadEvents(list, isSchedulerPaused).onComplete();
    }

    @Override
    public BaseEvent buildEvent(EventInfo eventInfo) {
        BaseEvent tapData = eventInfo.getTapData();
        // Tap data already on the EventInfo is returned as is; only when it is null is a new DOM
        // event assembled.
        return tapData == null ? buildDomEvent(eventInfo) : tapData;
    }

    private Event buildDomEvent(EventInfo eventInfo) {
        // Payload fields come from the EventInfo: the frame feeds the device section, sensor data
        // goes into the metrics slot, getMetrics into the event data, and the category also serves
        // as the event type.
        EventPayload.Builder builder = EventPayload.newBuilder()
                .setDeviceId(configProvider.getDeviceId(context))
                .setDevice(context, eventInfo.getFrame())
                .setMetrics(eventInfo.getSensorData())
                .setEventType(eventInfo.getEventCategory())
                .setEventData(eventInfo.getMetrics())
                .setTimeStamp(eventInfo.getTimestamp());
        // The payload is built with an empty map and an empty set; the wrapping EventImpl carries
        // the cached device id, while the payload holds the id read through the Context, and the
        // last argument is null.
        return new EventImpl(configProvider.getCachedDeviceId(), eventInfo.getEventCategory(), eventInfo.getUuid(), builder.build(Collections.emptyMap(), Collections.emptySet()), eventInfo.getCallback(), null);
    }
}
