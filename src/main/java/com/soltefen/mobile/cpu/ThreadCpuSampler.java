/*
 * Measures how much of the wall-clock time between two sample() calls the calling thread spent on
 * the CPU, using Debug.threadCpuTimeNanos and System.currentTimeMillis. The integer percentages go
 * into a CircularList of capacity 4. The constructor sets the first baseline, so the first sample
 * covers the time since construction, and each sample moves the baseline forward.
 */
package com.soltefen.mobile.cpu;

import android.os.Debug;

import com.soltefen.mobile.util.CircularList;

import java.util.ArrayList;
import java.util.List;

public class ThreadCpuSampler implements CpuSampler {
    public static final int SAMPLE_CAPACITY = 4;
    public final List<Integer> samples = new CircularList<>(SAMPLE_CAPACITY, Integer.class);
    public long lastCpuNanos;
    public long lastWallMillis;

    public ThreadCpuSampler() {
        lastCpuNanos = Debug.threadCpuTimeNanos();
        lastWallMillis = System.currentTimeMillis();
    }

    @Override
    public void sample() {
        long cpuNanos = Debug.threadCpuTimeNanos();
        long wallMillis = System.currentTimeMillis();
        double cpuMillis = (cpuNanos - lastCpuNanos) / 1000000d;
        double timeSlice = wallMillis - lastWallMillis;
        // For example, 5,000,000 ns of thread CPU over a 20 ms slice gives 5 / 20 * 100 = 25.
        double percentOfSlice = (cpuMillis / timeSlice) * 100;
        // negative or undefined (NaN) results are recorded as -1
        if (!(percentOfSlice >= 0)) {
            percentOfSlice = -1;
        }
        samples.add((int) percentOfSlice);
        lastCpuNanos = cpuNanos;
        lastWallMillis = wallMillis;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public List<Integer> getSamples() {
        return new ArrayList<>(samples);
    }
}
