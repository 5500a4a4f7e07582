package com.soltefen.mobile.events;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's internal event bus: producers dispatch a {@link UiEvent} under an {@link EventType}
 * and every listener added for that type gets it, on the dispatching thread. A listener that
 * throws is logged and does not stop the others.
 */
public class EventDispatcher {

    public static final Logger LOG = LogFactory.getLogger(EventDispatcher.class);

    public enum EventType {
        ActivityLoaded,
        Background,
        Custom,
        Debug,
        DialogPopup,
        DomBlob,
        Error,
        PageUnload,
        PayLoad,
        StartScreenName,
        Stats,
        ViewFocusedChanged,
        WebViewEvent
    }

    /**
     * Receives the events of the types it was added for.
     */
    public interface AgentListener {
        void onEvent(UiEvent event);
    }

    public interface EventListener extends AgentListener {
    }

    private final Map<EventType, List<AgentListener>> listeners = new EnumMap<>(EventType.class);

    public void addListener(EventType type, AgentListener listener) {
        synchronized (listeners) {
            List<AgentListener> list = listeners.get(type);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(type, list);
            }
            list.add(listener);
        }
    }

    public void removeListener(EventType type, AgentListener listener) {
        synchronized (listeners) {
            List<AgentListener> list = listeners.get(type);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    public void dispatch(EventType type, UiEvent event) {
        List<AgentListener> list;
        synchronized (listeners) {
            list = listeners.get(type);
        }
        if (list == null) {
            return;
        }
        for (AgentListener listener : list) {
            try {
                listener.onEvent(event);
            } catch (RuntimeException e) {
                LOG.log('e', "listener %s failed on %s event", e, listener, type);
            }
        }
    }
}
