/*
 * Checked interrupt exception for the agent, with an optional message.
 */
package com.soltefen.mobile.errors;

public class AgentInterruptedException extends InterruptedException {
    public AgentInterruptedException() { }

    public AgentInterruptedException(String message) {
        super(message);
    }
}
