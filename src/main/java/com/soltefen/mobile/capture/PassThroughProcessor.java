/*
 * Accepts every event unchanged: process ignores both its arguments and always returns Processed,
 * so the event is kept exactly as it arrived.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.errors.CheckedAgentException;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;

/**
 * Do nothing processing of EventInfo instances (pass-through).
 */
public class PassThroughProcessor extends EventProcessor {

    @Override
    public ProcessResult process(EventInfo eventInfo, ActivityListener.EventKind eventKind)
            throws CheckedAgentException {
        return ProcessResult.Processed;
    }
}
