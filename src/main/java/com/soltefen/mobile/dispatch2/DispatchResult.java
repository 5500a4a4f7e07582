/*
 * Carries the outcome of one dispatch: a fixed success flag plus counts, total, duration, an
 * optional message and a flushed mark. The constructors chain, so each one sets success and leaves
 * every field it does not take at its default.
 */
package com.soltefen.mobile.dispatch2;

public class DispatchResult {

    /**
     * Shared instances, so calling markFlushed on SUCCESS or FAILURE changes it for every holder.
     */
    public static final DispatchResult SUCCESS = new DispatchResult(true);
    public static final DispatchResult FAILURE = new DispatchResult(false);

    public final boolean success;
    public int sentCount = 0;
    /**
     * Whatever sum the caller passes; EventDispatcher passes the summed event sizes here.
     */
    public int total;
    public int durationMs;
    public boolean flushed = false;
    public String message;

    public DispatchResult(boolean success) {
        this.success = success;
    }

    public DispatchResult(boolean success, int sent) {
        this(success);
        sentCount = sent;
    }

    public DispatchResult(boolean success, int sent, int total, int duration) {
        this(success, sent);
        this.total = total;
        this.durationMs = duration;
    }

    /**
     * Sets no counts, so sentCount, total and durationMs stay 0.
     */
    public DispatchResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getSentCount() {
        return sentCount;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public int getTotal() {
        return total;
    }

    public boolean isFlushed() {
        return flushed;
    }

    public boolean isSuccess() {
        return success;
    }

    public void markFlushed() {
        flushed = true;
    }
}
