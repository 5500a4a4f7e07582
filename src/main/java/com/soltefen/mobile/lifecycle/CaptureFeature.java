/*
 * Capture sub-features, each with a fixed integer default of 0, 20 or 100. The value field is
 * public and non-final, so a change to it is seen by every user of that constant.
 */
package com.soltefen.mobile.lifecycle;

/**
 * Sub-features that can be enabled or disabled.
 */
public enum CaptureFeature {
    rawCapture(0),
    contentCapture(0),
    okhttpCapture(0),
    cpuProfiling(100),
    persistence(100),
    anrDetection(0),
    locationReporting(100),
    uploadByIds(0),
    batchReporting(0),
    clickmap(20),
    performanceThresholds(100),
    screenDepth(100);

    public int value;

    CaptureFeature(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
