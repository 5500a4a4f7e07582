/*
 * Holds the visible and load stopwatches that PageTracker keeps for one activity or fragment.
 */
package com.soltefen.mobile.monitor;

public class ViewTimers {
    public Stopwatch visibleTimer = new Stopwatch();
    public Stopwatch loadTimer = new Stopwatch();

    public Stopwatch getLoadTimer() {
        return loadTimer;
    }

    public Stopwatch getVisibleTimer() {
        return visibleTimer;
    }
}
