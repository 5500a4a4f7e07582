package com.soltefen.mobile;

import java.util.Map;

/**
 * Told by the SDK how the recording session goes.
 */
public interface SessionCallback {

    /**
     * The session started recording under the given configuration.
     */
    void onSessionStarted(Map<String, Object> configuration);

    void onSessionStopped();

    /**
     * The SDK is set up and has a session id; the session link and integration id can be read.
     */
    void onSessionInitialized();

    void onSessionWarning(String warning);

    void onSessionFailed(Throwable throwable);

    /**
     * The configuration excludes this session (or device) from recording.
     */
    void onSessionExcluded(String reason, Map<String, Object> configuration);
}
