/*
 * Keeps running sums and counts for network throughput samples and snapshot durations, and turns
 * them into integer averages.
 */
package com.soltefen.mobile.monitor;

/**
 * Aggregates 2 types of data:
 * <ol>
 *  <li>1. Amount of bits sent per millisecond.</li>
 *  <li>2. The duration of snapshots.</li>
 * </ol>
 *
 * The class is not thread safe.
 */
public class PerformanceAggregator {
    public int netCounter = 0;
    public int bitsPerMsSum = 0;
    public int screenshotCounter = 0;
    public int screenshotDurationSum = 0;                 // in milliseconds

    /**
     * Returns 0 instead of dividing by zero when no samples were recorded. Otherwise integer
     * division truncates, e.g. a sum of 7 over 2 samples gives 3.
     */
    private int safeDivide(int total, int count) {
        if (count == 0) {
            return 0;
        }
        return total / count;
    }

    public int getAvgBitsPerMs() {
        return safeDivide(bitsPerMsSum, netCounter);
    }

    public void addNetworkBitsPerMs(int bitsPerMs) {
        // Zero and negative samples are ignored and do not count toward the average.
        if (bitsPerMs > 0){
            bitsPerMsSum += bitsPerMs;
            netCounter++;
        }
    }

    public void addScreenshotDuration(long screenshotDuration) {
        // Same rule as for network samples: only positive durations are summed and counted.
        if (screenshotDuration > 0) {
            screenshotDurationSum += screenshotDuration;
            screenshotCounter++;
        }
    }

    public int getAvgScreenshotDuration() {
        return safeDivide(screenshotDurationSum, screenshotCounter);
    }

    public int getNetCounter() {
        return netCounter;
    }

    public int getScreenshotCounter() {
        return screenshotCounter;
    }

    @Override
    public String toString() {
        return String.format("[netCounter=%d; sumOfBitsPerMs=%d; screenshotCounter=%d; screenshotDurationSum=%d]",
                netCounter, bitsPerMsSum, screenshotCounter, screenshotDurationSum);

    }
}
