package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.config.SamplingPolicy;

/**
 * Callback for a mask error.
 * A class failed to operate mask requested.
 */
public interface MaskErrorListener extends SamplingPolicy {
    /**
     * A class failed to operate mask requested.
     *
     * @param error the exception that occurred.
     */
    void onError(Throwable error);
}
