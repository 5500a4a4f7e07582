/*
 * Turns a processed event into a ControlEvent description and stores it on the event. The shared
 * description logic runs first. For touch events it cannot describe, a generic description is
 * built from the touch target and gesture. Any event still without a description is logged and
 * discarded.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.capture.path.TouchSnapshot;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.events2.ControlEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class TouchEventDescriber extends ViewEventDescriber {

    public static Logger LOGGER = LogFactory.getLogger(TouchEventDescriber.class);

    public TouchEventDescriber() {
        super(new AtomicBoolean());
    }

    @Override
    public ProcessResult process(EventInfo event, ActivityListener.EventKind kind) {
        ControlEvent eventDescription = buildEventDescription(kind, event);
        // The fallback applies only to touch events; events of other kinds without a description
        // go straight to the discard branch.
        if (null == eventDescription && ActivityListener.EventKind.Touch == kind) {
            // try to describe if buildDescription did not handle this touch event
            TouchSnapshot target = event.getTarget();
            // A touch without a gesture leaves the visual name null.
            String gestureTarget = null != event.getGesture() ? event.getGesture().getName() : null;

            eventDescription = ControlEvent.builderFor(event.getEventType(), event.getLabel())
                .setDescription(target.getActionName())
                .setVisualName(gestureTarget)
                .setLocation(target.getFirstLocation())
                .setClassName("View")
                .build();
        }

        if (null == eventDescription) {
            LOGGER.log('w', "Could not build a ViewDescription for " + event.getGesture());
            return ProcessResult.Discard;
        }
        // The description is formatted into the log only when debug is enabled, even though it is
        // logged at info level.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.log('i', "user Event %s", eventDescription);
        }

        event.setMetrics(eventDescription);
        return ProcessResult.Processed;
    }
}
