/*
 * Forms the base of a singly linked chain of event steps. The interface entry process(kind, info)
 * calls the subclass's process(info, kind), logs the elapsed time when debug logging is on, and
 * then forwards the event to the handler set by setNext. A Discard result throws
 * ValidationException, which stops the rest of the chain. Exceptions thrown by a step also
 * propagate to the caller.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.errors.CheckedAgentException;
import com.soltefen.mobile.errors.ValidationException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewstack.ServiceLocator;

public abstract  class EventProcessor implements ChainHandler {

    public static final Logger LOG = LogFactory.getLogger(EventProcessor.class);
    public ChainHandler next;
    public ServiceLocator context;
    public boolean debug;

    /**
     * Leaves context null; subclasses that use the context need the other constructor.
     */
    public EventProcessor() {}

    public EventProcessor(ServiceLocator context) {
        this.context = context;
    }

    public abstract ProcessResult process(EventInfo eventInfo, ActivityListener.EventKind eventKind) throws CheckedAgentException;

    @Override
    public ChainHandler getNext() {
        return next;
    }

    @Override
    public void process(ActivityListener.EventKind eventKind, EventInfo eventInfo) throws CheckedAgentException {
        // The start time is taken before the next handler is called, so the logged time covers
        // only this step.
        long time = System.currentTimeMillis();
        ProcessResult result = process(eventInfo, eventKind);
        final boolean isDebugEnabled = LOG.isDebugEnabled();
        // The separator line is printed only when enableDebug was called and the logger's debug
        // level is also enabled.
        if (debug && isDebugEnabled) {
            LOG.log('d', "==================================================================");
        }
        if (isDebugEnabled) {
            LOG.log('d', "Processor %s processing time took %d", this.toString(), (System.currentTimeMillis() - time));
        }
        if (ProcessResult.Discard == result) {
            throw new ValidationException(String.format("Event aborted at processor %s", this));
        }

        // A null next marks the end of the chain.
        if (next != null) {
            next.process(eventKind, eventInfo);
        }
    }

    @Override
    public void setNext(ChainHandler next) {
        this.next = next;
    }

    public void enableDebug() {
        debug = true;
    }

    public enum ProcessResult {
        Discard,
        Processed
    }
}
