/*
 * Supplies a Callback for uploading events, with a delayed flag, and a responder Callback.
 */
package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.capture.touch.Event;

import java.util.List;

public interface ConfigurationProvider {
    Callback uploadEvents(List<Event> data, boolean delayed);

    Callback getResponder();
 }
