package com.soltefen.mobile.storage;

import android.content.Context;

import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Hands the events left on the device by earlier runs back to the sink, one session at a time,
 * and removes each session the sink took. With batch reporting the events stay stored, since they
 * are sent from the database by number.
 */
public class DatabaseCrawlTask implements Runnable {

    public static final Logger LOG = LogFactory.getLogger(DatabaseCrawlTask.class);

    public final EventSink<Event> sink;
    public final Context context;

    public DatabaseCrawlTask(EventSink<Event> sink, Context context) {
        this.sink = sink;
        this.context = context;
    }

    @Override
    public void run() {
        sink.onCrawlingStarted();
        if (sink.isBatchReportingEnabled()) {
            return;
        }
        try {
            EventStorage storage = new EventStoreFactory(context).createEventStore();
            List<String> sessions = new ArrayList<>();
            for (String session : storage.getSessions()) {
                sessions.add(session);
            }
            for (String session : sessions) {
                Collection<Event> events = storage.getBySession(session);
                if (events == null || events.isEmpty()) {
                    continue;
                }
                LOG.log('d', "found %d stored events of session %s", events.size(), session);
                if (sink.saveChunk(events)) {
                    storage.deleteSession(session);
                }
            }
        } catch (RuntimeException e) {
            LOG.log('e', "crawling the stored events failed", e);
            sink.onCrawlingFailure();
        }
    }
}
