package com.soltefen.mobile.cpu;

import java.util.List;

/**
 * A CpuSampler takes CPU usage measurements and buffers them.
 **/
public interface CpuSampler {
    /**
     * Performs a CPU measurement, and buffers that value in an internal list
     */
    void sample();

    /**
     * Returns whether this CPU sampler is actually functional.
     */
    boolean isEnabled();

    /**
     * Returns the buffered samples as percentages
     */
    List<Integer> getSamples();
}
