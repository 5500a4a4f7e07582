/*
 * Checked agent exception with an optional message; serialVersionUID is fixed at 1 for
 * serialization.
 */
package com.soltefen.mobile.errors;

public class CheckedAgentException extends Exception {
    public static final long serialVersionUID = 1L;

    public CheckedAgentException() { }

    public CheckedAgentException(String message) {
        super(message);
    }
}
