package com.soltefen.mobile.errors;

/**
 * Unchecked error raised when an event cannot be turned into its serialized form.
 */
public class SerializationException extends RuntimeException {

    public SerializationException(Throwable cause) {
        super(cause);
    }
}
