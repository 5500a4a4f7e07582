package com.soltefen.mobile.lifecycle;

/**
 * {@link ModeProvider} Allows Session manager to know current state of SessionManager.
 * Depending on that state, it will decide to start/stop a session or do nothing.
 */
public interface ModeProvider {

    /**
     * Represent the mode where session is idle
     */
    int STATE_IDLE = 0;

    /**
     * Represent the mode where a session is active
     */
    int STATE_ACTIVE = 1;

    /**
     * Represent the mode where a session is active but paused
     */
    int STATE_PAUSED = 2;

    /**
     * @return the current mode
     */
    int getMode();
}
