package com.soltefen.mobile.monitor;

import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.lifecycle.ViewEventHandler;

/**
 * Gives the performance monitor the time each snapshot took, once its event was processed.
 */
public class SnapshotTimingHandler implements ViewEventHandler {

    public final PerformanceMonitor monitor;

    public SnapshotTimingHandler(PerformanceMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onViewEvent(EventInfo event) {
        // nothing is measured before processing
    }

    /**
     * @param processingMillis how long the whole processing of the event took
     */
    @Override
    public void onDelayedViewEvent(EventInfo event, long processingMillis) {
        if (event.isFinished()) {
            monitor.onSnapshot(event.getDuration());
        }
    }
}
