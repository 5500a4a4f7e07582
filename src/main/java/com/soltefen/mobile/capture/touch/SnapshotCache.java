/*
 * Keeps a short history of data maps per event type, so a later event can be paired with the
 * snapshot that was current when it happened. Buckets exist only for rawCapture and crashReport:
 * additions for other types are dropped, and lookups for them return null. Iteration and insertion
 * both synchronize on the shared lock object.
 */
package com.soltefen.mobile.capture.touch;

import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.util.CircularList;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SnapshotCache {

    public static class CacheEntry {
        public final long timestamp;
        public final Map<String, Object> data;

        public CacheEntry(long timestamp2, Map<String, Object> data2) {
            this.timestamp = timestamp2;
            this.data = data2;
        }

        public Map<String, Object> getData() {
            return this.data;
        }

        public long getTimestamp() {
            return this.timestamp;
        }
    }

    public final Object lock = new Object();
    /**
     * Filled by the constructor; each value is a CircularList created with 10 and the entry class.
     */
    public final Map<EventType, List<CacheEntry>> entries = new EnumMap(EventType.class);

    public SnapshotCache() {
        initBuckets(Arrays.asList(new EventType[]{EventType.rawCapture, EventType.crashReport}));
    }

    private void initBuckets(Collection<EventType> eventTypes) {
        for (EventType type : eventTypes) {
            this.entries.put(type, new CircularList(10, CacheEntry.class));
        }
    }

    // Returns the data of the latest entry recorded at or before the given timestamp.
    public Map<String, Object> getSnapshot(EventType eventType, long timestamp) {
        List<CacheEntry> snapshotsByType = this.entries.get(eventType);
        if (snapshotsByType == null || snapshotsByType.isEmpty()) {
            return null;
        }
        CacheEntry matchingEntry = null;
        synchronized (this.lock) {
            Iterator<CacheEntry> it = snapshotsByType.iterator();
            // The search starts with closestDelta equal to the query time, so only entries with a
            // positive timestamp that is not after the query can win. For example, querying 1000
            // over entries at 400, 900 and 1200 gives deltas of 600, 100 and -200, so 900 is
            // chosen. When deltas are equal, the first entry iterated is kept.
            long closestDelta = timestamp;
            while (it.hasNext()) {
                CacheEntry cacheEntry = it.next();
                // Null slots in the list are skipped.
                if (cacheEntry != null) {
                    long timestampDelta = timestamp - cacheEntry.getTimestamp();
                    if (timestampDelta >= 0 && timestampDelta < closestDelta) {
                        matchingEntry = cacheEntry;
                        closestDelta = timestampDelta;
                    }
                }
            }
            if (matchingEntry != null) {
                return matchingEntry.getData();
            }
            return null;
        }
    }

    public void addSnapshot(EventType type, Map<String, Object> data, long timestamp) {
        List<CacheEntry> snapshotsByType = this.entries.get(type);
        if (snapshotsByType != null) {
            CacheEntry entry = new CacheEntry(timestamp, data);
            synchronized (this.lock) {
                snapshotsByType.add(entry);
            }
        }
    }
}
