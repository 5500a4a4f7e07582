/*
 * Callback for view events, handled at once or after a delay in milliseconds.
 */
package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.capture.touch.EventInfo;

public interface ViewEventHandler {

    void onViewEvent(EventInfo event);

    void onDelayedViewEvent(EventInfo eventInfo, long delayMillis);
}
