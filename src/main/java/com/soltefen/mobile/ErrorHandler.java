package com.soltefen.mobile;

/**
 * Takes the errors that the SDK's own work throws, so they never reach the app.
 */
public interface ErrorHandler {

    void handleError(Throwable error);

    default void handle(Throwable error) {
        handleError(error);
    }
}
