/*
 * Checks the parameter map of a custom named event and, if every value is acceptable, sets a
 * NamedEvent built from the event message and those parameters as the event's metrics. The three
 * check methods recurse through nested collections and map values, so one unsupported value at any
 * depth discards the whole event. A null parameter map skips the check and is wrapped as is.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.events2.NamedEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.Map;

/**
 * Custom event processor to accept a raw named event with parameters.
 * This event has a end user name nad a parameters map.
 * Behind the scenes  - those events will be wrapped with a {@link NamedEvent} object.
 */
public class CustomEventProcessor extends EventProcessor {

    public static final Logger LOG = LogFactory.getLogger(CustomEventProcessor.class);

    /**
     * Collection and Map are tested before the package-name rule, so a java.util list is checked
     * element by element rather than accepted whole. Null values are rejected. Any exception
     * during the check, such as a class with no package, falls through to the log line and returns
     * false. Map keys are never checked.
     */
    private boolean isSupportedValue(Object v) {
        if(v==null)
            return false;

        try{
            if (v instanceof Collection) {
                return isSupportedCollection((Collection<?>)v);
            } else if (v instanceof Map) {
                return isSupportedMap((Map<?, ?>)v);
            } else if(v instanceof Boolean ||
                    v instanceof Byte ||
                    v instanceof Character ||
                    v instanceof Double ||
                    v instanceof Float ||
                    v instanceof Integer ||
                    v instanceof Long ||
                    v instanceof Short ||
                    v instanceof String ||
                    (v.getClass().getPackage().getName().startsWith("java.")) ) {
                return true;
            }
        } catch(Exception e) {
            //Ignore
        }
        LOG.log('e', "Class %s is a custom unsupported class as event parameters", v.getClass().getSimpleName());

        return false;
    }

    private boolean isSupportedCollection(Collection<?> parameters) {
        for (Object v: parameters) {
            // An empty collection or map passes, since the loop finds nothing to reject.
            if (false == isSupportedValue(v)) {
                return false;
            }
        }
        return true;
    }

    private boolean isSupportedMap(Map<?, ?> parameters) {
        for (Object v: parameters.values()) {
            if (false == isSupportedValue(v)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ProcessResult process(EventInfo event, ActivityListener.EventKind listenerKind) {

        LOG.log('d', "On User Custom event : [name : %s; parameters : %s]", event.getMessage(), event.getExtras());
        Map<String, Object> parameters = event.getExtras();

        // Discard drops the event entirely rather than sending it without parameters.
        if (parameters != null && false == isSupportedMap(parameters)) {
            return ProcessResult.Discard;
        }

        event.setMetrics(new NamedEvent(
                event.getMessage(),
                parameters));
        return ProcessResult.Processed;
    }
}
