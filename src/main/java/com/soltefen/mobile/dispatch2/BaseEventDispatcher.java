package com.soltefen.mobile.dispatch2;

import android.content.Context;

import com.soltefen.mobile.capture.touch.BaseEvent;
import com.soltefen.mobile.dispatch.ActionRequest;
import com.soltefen.mobile.dispatch.Transport;

import java.util.List;

/**
 * Base implementation of dispatching
 * events of type D.
 */
public abstract class BaseEventDispatcher<D extends BaseEvent> implements Dispatcher<D> {

    public Context context;
    public Transport config;

    public BaseEventDispatcher(Context context, Transport transport) {
        this.config = transport;
        this.context = context;

    }

    @Override
    public DispatchResult dispatch(ActionRequest<D> action) {
        // Only the payloads of the request are dispatched; the rest of the request is ignored.
        return dispatchList(action.getPayloads());
    }

    /**
     * subclasses should override this
     * method in order to provide a custom
     * dispatch behavior according to
     * different list conditions.
     */
    public abstract DispatchResult dispatchList(List<D> list);

    /**
     * An interrupt is swallowed, so the thread's interrupted flag stays cleared after the pause.
     */
    public void pause(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            // ignore
        }
    }
}
