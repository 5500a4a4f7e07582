/*
 * Unchecked validation failure with an optional message.
 */
package com.soltefen.mobile.errors;

public class ValidationException extends RuntimeException {
    public ValidationException() { }

    public ValidationException(String message) {
        super(message);
    }
}
