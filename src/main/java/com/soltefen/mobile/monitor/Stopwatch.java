package com.soltefen.mobile.monitor;

/**
 * A time monitor that keeps tracking
 * a timed process by its start and stop temporal events
 */
public class Stopwatch {
    public long startOffset = 0;
    public long elapsed = 0;
    public volatile boolean running = false;

    public long getElapsed() {
        return elapsed;
    }

    /**
     * Stops the timed process if it is running and records the time elapsed since the adjusted start
     */
    public void stop() {
        if (running) {
            running = false;
            // elapsed is only updated on stop, so getElapsed while running returns the value from
            // the last stop.
            elapsed = System.currentTimeMillis() - startOffset;
        }
    }

    /**
     * Starts the timed process, continuing from the previously elapsed time
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Only reached after a stop, so the start point is shifted back by that stop's elapsed
        // value.
        startOffset = System.currentTimeMillis() - elapsed;
    }
}
