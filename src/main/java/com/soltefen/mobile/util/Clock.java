package com.soltefen.mobile.util;

/**
 * Mostly to perform timing operations such as time elapsed.
 */
public interface Clock {

    /**
     * Restarts the time measurement.
     */
    void reset();

    /**
     * @return the elapsed time.
     */
    long elapsed();
}
