/*
 * Unchecked wrapper that copies only the original throwable's message; its type and stack trace
 * are dropped.
 */
package com.soltefen.mobile.errors;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message) {
        super(message);
    }

    public WrappedRuntimeException(Throwable original) {
        this(original.getMessage());
    }
}
