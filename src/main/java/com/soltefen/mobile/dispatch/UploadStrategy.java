package com.soltefen.mobile.dispatch;

/**
 * Defines various upload strategies to dispatch (report) collected data.
 */
public interface UploadStrategy  {

    /**
     * Mode constants. Nothing in this interface refers to them.
     */
    int MODE_SINGLE = 1;
    int MODE_MULTI = 2;

    /**
     * Uploads content using the given transport.
     * @param transport - A {@link Transport} object used to send data
     *
     * @return boolean reference for the upload state.
     */
    boolean upload(Transport transport);

    /**
     * Gets the priority of the current upload strategy.
     *
     * @return the priority of this strategy.
     */
    int getPriority();
}
