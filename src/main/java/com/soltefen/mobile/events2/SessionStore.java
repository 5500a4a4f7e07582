package com.soltefen.mobile.events2;

import java.util.UUID;

/**
 * Stores the identity and sequence of the current session.
 */
public interface SessionStore {

    /**
     * setSequence - sets the sequence number of the session.
     *
     * @param sequence The sequence id value.
     *
     */
    void setSequence(int sequence);

    /**
     * setSessionId - sets the id of the current session.
     *
     * @param uid UUID of the session id.
     *
     */
    void setSessionId(UUID uid);

    /**
     * @return session id of the current session
     */
    String getSessionId();

}
