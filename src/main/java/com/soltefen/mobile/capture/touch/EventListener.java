/*
 * Receives captured events singly or in batches, reporting its capacity and current size.
 */
package com.soltefen.mobile.capture.touch;

import java.util.List;

public interface EventListener {

    void onEvent(EventInfo event);

    void onEvents(List<EventInfo> events);

    void onEventsFlushed(List<EventInfo> events);

    int getCapacity();

    int getSize();
}
