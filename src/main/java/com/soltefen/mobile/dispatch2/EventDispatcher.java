package com.soltefen.mobile.dispatch2;

import android.content.Context;

import com.soltefen.mobile.capture.touch.BaseEvent;
import com.soltefen.mobile.dispatch.Transport;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Converter;

import java.util.Collection;
import java.util.List;

/**
 * Implements a dispatching algorithm to send
 * motion events to the server backend.
 */
public class EventDispatcher<D extends BaseEvent> extends BaseEventDispatcher<D> implements Converter{

    /**
     * Implementers would have a callback method invoked once events
     * are sent to the server.
     */
    public interface Listener<D extends BaseEvent> {
        void onEventsSent(Iterable<D> events);
    }

    public final static Logger LOG = LogFactory.getLogger(EventDispatcher.class);

    public final Listener<D> listener;
    public final Converter<List<D>, Collection<D>> converter;

    public EventDispatcher(Context context, Transport config) {
        this(context, config, null, null);
    }

    public EventDispatcher(Context context, Transport config, Listener<D> callback, Converter<List<D>, Collection<D>> converter) {
        super(context, config);
        listener = callback;
        // With no converter given, this instance converts, passing the list through unchanged.
        this.converter = (converter == null ? this : converter);
    }

    /**
     * Sends the events to the server one by one, pausing
     * after every 10 events.
     *
     * @param events to send.
     * @return a successful result if all events were sent, otherwise a failed
     * result holding the number of events sent before the failure.
     */
    public DispatchResult sendEvents(Collection<D> events) {
        LOG.log('d', "DispatchEventsRequest : events total num: " + events.size());
        int totalEventsSize = 0;
        long totalTime = 0;
        int eventsSent = 0;
        
        for (D motionEvent : events) {
            long timeSending = System.currentTimeMillis();
            boolean sentStatus = sendEvent(motionEvent);
            if (!sentStatus) {
                LOG.log('w', "Failed sending event %s to server", motionEvent);
                // Stops at the first failure; events after it are not tried and the listener is
                // not called.
                return new DispatchResult(false, eventsSent);
            }
            // Size and send time are summed only for events of type 1, so total and durationMs
            // cover just those.
            if ((motionEvent.getCode() == 1)) {
                timeSending = System.currentTimeMillis() - timeSending;
                totalTime += timeSending;
                int size = motionEvent.getSize();
                totalEventsSize += size;
            }
            ++eventsSent;
            
            // After every 10 sent events the thread sleeps 500 ms, so 25 events add 1 s of pauses.
            if(eventsSent%10==0)
                pause(500);
        }
        if (listener != null) {
            listener.onEventsSent(events);
        }
        // The duration is cast to int, so a total above about 24 days of milliseconds would
        // overflow.
        return new DispatchResult(true, eventsSent, totalEventsSize, (int) totalTime);
    }

    @Override
    public DispatchResult dispatchList(List<D> list){
        return sendEvents(converter.convert(list));
    }

    /**
     * Responsible to send a event to server
     *
     * @param motionEvent to send
     * @return true if succeed, or false otherwise
     */
    private boolean sendEvent(D motionEvent) {
        boolean result = motionEvent.upload(config);
        if (!result) {
            LOG.log('e', "Failed sending Message event object to examplevendor server");
        }
        return result;
    }

    @Override
    public Object convert(Object o) {
        return asCollection((List<D>) o);
    }

    public Collection<D> asCollection(List<D> value) {
        return value;
    }
}
