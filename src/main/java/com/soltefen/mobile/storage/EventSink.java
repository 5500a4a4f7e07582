package com.soltefen.mobile.storage;

/**
 * Takes back the events found on the device by the {@link DatabaseCrawlTask}.
 */
public interface EventSink<E> {

    /**
     * Whether events are sent from the database by number, so they stay stored.
     */
    boolean isBatchReportingEnabled();

    /**
     * Takes one session's stored events; false when they could not be taken.
     */
    boolean saveChunk(Iterable<E> chunk);

    void onCrawlingStarted();

    void onCrawlingFailure();
}
