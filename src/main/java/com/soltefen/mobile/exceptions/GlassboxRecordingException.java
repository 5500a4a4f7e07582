package com.soltefen.mobile.exceptions;

/**
 * Recording could not start or an action of the recorder failed.
 */
public class GlassboxRecordingException extends Exception {

    public GlassboxRecordingException(String message) {
        super(message);
    }

    public GlassboxRecordingException(String message, Throwable cause) {
        super(message, cause);
    }
}
