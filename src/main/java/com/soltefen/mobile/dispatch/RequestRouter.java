/*
 * Routes each ActionRequest to the Dispatcher registered under its action id in an integer-keyed
 * map. The create factory fills that map with three EventDispatcher instances sharing one context
 * and transport: one for single events, one for event-id requests and one for batched events.
 * dispatch then looks up the handler by id and delegates to it, or answers an unsuccessful
 * DispatchResult when nothing is registered. The typed lookup narrows a handler to
 * BaseEventDispatcher for callers that need it.
 */
package com.soltefen.mobile.dispatch;

import android.content.Context;

import com.soltefen.mobile.capture.touch.BatchStrategy;
import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.config.PayloadEncryptor;
import com.soltefen.mobile.dispatch2.BaseEventDispatcher;
import com.soltefen.mobile.dispatch2.DispatchResult;
import com.soltefen.mobile.dispatch2.Dispatcher;
import com.soltefen.mobile.dispatch2.EventDispatcher;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.storage.EventStoreFactory;

import java.util.HashMap;
import java.util.Map;

public class RequestRouter implements RequestHandlerRegistry {

    public static final Logger LOG = LogFactory.getLogger(RequestRouter.class);
    public final Map<Integer, Dispatcher> handlers;

    public static RequestRouter create(boolean encryptByDefault,
                                Context context,
                                Transport transport,
                                PayloadEncryptor payloadEncryptor,
                                BatchStrategy<Event> batchStrategy) {
        Map<Integer, Dispatcher> handlers = new HashMap<>();

        LOG.log('d', "populate request handlers map");
        Dispatcher eventDispatcher = new EventDispatcher<>(context, transport);
        handlers.put(ServiceApi.EVENT_REQUEST, eventDispatcher);
        // The event-ids handler gets an EventBatchDispatcher listener, so the events it sends are
        // handed to the event store afterwards.
        eventDispatcher = new EventDispatcher<>(context, transport, new EventBatchDispatcher(context),
                null);
        handlers.put(ServiceApi.EVENT_IDS_REQUEST, eventDispatcher);

        // The batch handler instead gets an EventBatcher built from the encryptor and batch
        // strategy, and no listener.
        eventDispatcher = new EventDispatcher<>(context, transport, null,
                new EventBatcher(payloadEncryptor, batchStrategy));
        handlers.put(ServiceApi.BATCH_EVENT_REQUEST, eventDispatcher);
        return new RequestRouter(handlers);
    }

    public RequestRouter(Map<Integer, Dispatcher> handlers) {
        this.handlers = handlers;
    }

    @Override
    public DispatchResult dispatch(ActionRequest request) {
        // The map is used as passed in, not copied. Ids with no entry, such as
        // FETCH_CONFIGURATION_REQUEST or FAILURE_REQUEST when the router is built by create, fall
        // through to the warning below.
        Dispatcher dispatcher = handlers.get(request.getActionId());
        if (dispatcher != null) {
            return dispatcher.dispatch(request);
        }

        LOG.log('w', "No handler for request handler %s",
                request.getActionId());
        return new DispatchResult(false);
    }

    @Override
    public Dispatcher getHandler(int requestType) {
        return handlers.get(requestType);
    }

    @Override
    public BaseEventDispatcher getTypedHandler(int requestType) {
        // Answers null both when no handler is registered and when the registered one is not a
        // BaseEventDispatcher.
        Dispatcher dispatcher = getHandler(requestType);
        if (dispatcher instanceof BaseEventDispatcher) {
            return (BaseEventDispatcher)dispatcher;
        }
        return null;
    }

    public static class EventBatchDispatcher implements EventDispatcher.Listener<Event> {

        public final Context context;

        public EventBatchDispatcher(Context context) {
            this.context = context;
        }

        @Override
        public void onEventsSent(Iterable<Event> events) {
            // A fresh EventStoreFactory and store are created for each notification, using the
            // context captured at construction.
            new EventStoreFactory(context).createEventStore().processEvents(events);
        }
    }

}
