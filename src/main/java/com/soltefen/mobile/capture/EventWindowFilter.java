package com.soltefen.mobile.capture;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.views.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Deque;
import java.util.Iterator;
import java.util.Locale;

/**
 * filter in the last X events to accept
 */
public abstract class EventWindowFilter implements StruggleProcessor.StruggleTask {

    /**
     * Uses the StruggleProcessor logger, so output appears under that name.
     */
    public static final Logger logger = LogFactory.getLogger(StruggleProcessor.class);

    /**
     * Events are expected oldest first: stale removal measures age from the last element.
     */
    public final Deque<ViewEvent> events;
    public final int frameSize;
    public final int timeRange;
    public int acceptCounter;

    public EventWindowFilter(Deque<ViewEvent> events, int frameSize, int timeRange) {
        this.events = events;
        this.frameSize = frameSize;
        this.timeRange = timeRange;
        this.acceptCounter = 0;
    }

    public static class ViewEvent {
        public long timeStamp;
        public Point location;
        public WeakReference<View> weakView;

        public ViewEvent(EventInfo e) {
            this.timeStamp = e.getTimestamp();
            this.location = e.getPoint();
            this.weakView = new WeakReference<>(e.getSourceView());
        }

        public static long timeStampOf(ViewEvent e) {
            return e.timeStamp;
        }

        public Point getLocation() {
            return location;
        }

        public Rect getBounds() {
            View view = weakView.get();
            return view != null ?
                    new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()) : null;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public View getView() {
            return weakView.get();
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "[timeStamp : %d; location : %s; weakView : %s]", this.timeStamp,  this.location, ViewUtils.getEmptyText(weakView.get()));
        }
    }
    
    private int getFrameSize() {
        return frameSize;
    }

    private long getTimeRange() {
        return timeRange;
    }

    public int getAcceptCounter() {
        return acceptCounter;
    }

    @Override
    public boolean accepts(EventInfo event) {
        // Staleness is relative to the newest event, not the current time, so an idle window keeps
        // its events.
        removeStaleEvents();
        boolean isAccepted = false;
        if (events.size() >= frameSize) {
            isAccepted = shouldAccept();
            if(isAccepted) {
                // The counter starts at frameSize on the first accept and grows by one per
                // consecutive accept; any reject or short window resets it to 0.
                acceptCounter = acceptCounter == 0 ? frameSize : ++acceptCounter;
            } else {
                acceptCounter = 0;
            }
            logger.log('d', "isAccepted = %b, acceptCounter = %d", isAccepted, acceptCounter);
        } else {
            acceptCounter = 0;
        }

        return isAccepted;
    }

    public abstract boolean shouldAccept();

    @Override
    public String toString() {
        return String.format("events=%s ,frame=%d ,timeRange=%d ,acceptCounter=%d",
                events, frameSize, timeRange, acceptCounter);
    }

    public Deque<ViewEvent> getEvents() {
        return events;
    }

    /**
     * True only on the first accepted event of a run, since later accepts push the counter past
     * frameSize.
     */
    public boolean isAtFrameSize() {
        return acceptCounter == getFrameSize();
    }

    public void removeStaleEvents() {
        if (!events.isEmpty()) {
            long lastTimestamp = ViewEvent.timeStampOf(events.getLast());
            Iterator<ViewEvent> itr = events.iterator();
            while (itr.hasNext()) {
                long diff = lastTimestamp -  itr.next().getTimeStamp();
                // Removes events older than timeRange relative to the newest; for timeRange 500,
                // an event 600 ms before the last is dropped.
                if (getTimeRange() < diff) {
                    logger.log('d', "removeInvalidEvents - view duration = %d", diff);
                    itr.remove();
                }
            }
        }
    }
}
