/*
 * Unchecked agent exception with an optional message.
 */
package com.soltefen.mobile.errors;

public class AgentRuntimeException extends RuntimeException {
    public AgentRuntimeException() { }

    public AgentRuntimeException(String message) {
        super(message);
    }
}
