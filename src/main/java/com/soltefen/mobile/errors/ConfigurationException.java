/*
 * Unchecked configuration error. The Throwable constructor keeps only the cause's message, not the
 * cause, and throws NullPointerException on a null cause.
 */
package com.soltefen.mobile.errors;

public class ConfigurationException extends RuntimeException {

    public ConfigurationException() { }

    public ConfigurationException(String message) {
        super(message);
    }

    public ConfigurationException(Throwable cause) { this(cause.getMessage()); }
}
