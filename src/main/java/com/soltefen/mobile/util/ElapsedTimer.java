/*
 * Measures the milliseconds between reset and the next elapsed call, which also stops the timer,
 * so a second call returns -1 until reset runs again.
 */
package com.soltefen.mobile.util;

public class ElapsedTimer implements Clock {

    public long startTime = -1;  // -1 while the timer is not running.

    @Override
    public long elapsed() {
        if (startTime == -1) {
            return startTime;
        }
        final long time = System.currentTimeMillis() - startTime;
        startTime = -1;  // reset timer;
        return time;
    }

    @Override
    public void reset() {
        startTime = System.currentTimeMillis();
    }
}
