/*
 * Stores and reads back events in SQLite. The factory holds a context, a PayloadEncryptor and a
 * row cap, and createEventStore wires them, with a new ReportsDbHelper, into a SqliteEventStore.
 * The store writes each Event as one row keyed by session and counter. It encrypts the metadata
 * and snapshot bytes unless the event is already encrypted, and packs the remaining fields into a
 * JSON attrs column. readEvents parses rows back into EventImpl objects. The database methods
 * fetch the database from the helper and close the helper when done, so each call reopens it.
 * Before a batch would push the table past the cap, save deletes the oldest date groups.
 */
package com.soltefen.mobile.storage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.capture.touch.EventImpl;
import com.soltefen.mobile.capture.touch.VisualPayload;
import com.soltefen.mobile.config.ConfigManager;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.PayloadEncryptor;
import com.soltefen.mobile.errors.WrappedRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * A factory that assembles all the required components for
 * Creating a default implementation of the EventStorage.
 */
public class EventStoreFactory {


    /**
     * Key passed, together with DEFAULT_MAX_BACKUP_EVENTS, to the reporting config when the
     * constructor sets maxBackupEvents.
     */
    public static final String KEY_MAX_BACKUP_EVENTS = "maxBackupEvents";

    public Context context;
    public PayloadEncryptor encryptor;
    /**
     * Row cap handed to each SqliteEventStore this factory creates; save trims old rows when a
     * batch would push the table past it.
     */
    public int maxBackupEvents;

    public static final int DEFAULT_MAX_BACKUP_EVENTS = 500;

    /**
     * Uses ConfigManager.createSettings() as the reporting config, from which the next constructor
     * also builds the PayloadEncryptor.
     */
    public EventStoreFactory(Context context) {
        this(context, ConfigManager.createSettings());
    }

    public EventStoreFactory(Context context, ConfigNode reportingConfig) {
        this(context, PayloadEncryptor.withConfig(reportingConfig), reportingConfig);
    }

    public EventStoreFactory(Context context, PayloadEncryptor encryptor, ConfigNode reportingConfig) {
        this.context = context;
        maxBackupEvents = reportingConfig.c(KEY_MAX_BACKUP_EVENTS, DEFAULT_MAX_BACKUP_EVENTS);
        this.encryptor = encryptor;
    }

    /**
     * Each call builds a fresh ReportsDbHelper and store that share this factory's encryptor and
     * cap; all of them open the same database file, DB_NAME.
     */
    public EventStorage createEventStore() {
        return new SqliteEventStore(new ReportsDbHelper(context), encryptor, maxBackupEvents);
    }


    /**
     * SqlLite based implementation of the {@link EventStorage}
     */
    public static class SqliteEventStore implements EventStorage {

        /**
         * Removes every row in one statement; used by clear.
         */
        public static final String DELETE_ALL_QUERY = "DELETE FROM " + ReportsDbHelper.TABLE_REPORTS;
        /**
         * Keys of the JSON object kept in COLUMN_ATTRS; save writes them and readEvents reads them
         * back, so both must use the same names.
         */
        public static final String KEY_STORAGE = "storage";
        public static final String KEY_EVENT = "event";
        public static final String KEY_CORRELATION_UUID = "correlation_uuid";
        public static final String KEY_GROUP_KEY = "group_key";
        public static final String KEY_NUM_EVENTS_IN_BATCH = "num_events_in_batch";
        public static final Logger LOG = LogFactory.getLogger(SqliteEventStore.class);

        /**
         * Opened per operation and closed again by closeDatabase at the end of each database
         * method.
         */
        public final SQLiteOpenHelper dbHelper;
        public final PayloadEncryptor encryptor;
        /**
         * Upper bound on rows; save compares it with the current count plus the incoming batch.
         */
        public final int maxEvents;

        public SqliteEventStore(SQLiteOpenHelper dbHelper, PayloadEncryptor encryptor, int maxEventsBackup) {
            this.dbHelper = dbHelper;
            this.encryptor = encryptor;
            maxEvents = maxEventsBackup;
        }

        @Override
        public int save(Collection<Event> events) {
            // Delegates with a throwaway set, so callers that don't need the saved event numbers
            // get only the count.
            return save(events, new HashSet<>());
        }

        @Override
        public int save(Collection<Event> events, Collection<Integer> eventNumbers) {
            // eventNumbers is an out-parameter: it is emptied first and then receives the number
            // of each event actually inserted.
            eventNumbers.clear();
            long start = System.currentTimeMillis();
            int i = 0;
            // countEntries returns -1 if the count query fails, so a failed count acts as a
            // near-empty table and triggers trimming only when the batch alone exceeds the cap by
            // more than one.
            long sizeInDb = countEntries();

            // might need to reduce the size of the db
            if (sizeInDb + events.size() > maxEvents) {
                int size = (int) ((sizeInDb + events.size()) - maxEvents);
                // Deletes twice the overflow so the table lands below the cap: maxEvents 500, 480
                // rows and 40 new events give an overflow of 20 and a request for 40, leaving 440
                // + 40 = 480 rows.
                size = size * 2;
                LOG.log('w', "db exceed max size, deleting %d old entries", size);
                // Deletion works in whole date groups, so deleted may exceed size; it falls short
                // only when the table runs out of rows or a query fails.
                int deleted = deleteOldEntries(size);
                if (deleted < size) {
                    LOG.log('w', "only %d out of the required %d were deleted", deleted, size);
                }
            }
            // countEntries and deleteOldEntries both close the helper, so a fresh writable
            // database is obtained here.
            SQLiteDatabase db = writableDatabase();
            try {
                Iterator<Event> iter = events.iterator();
                while (iter.hasNext()) {
                    Event event = iter.next();
                    try {
                        // An already-encrypted event supplies its own storage key, metadata bytes
                        // and payload, which are stored as given; otherwise the store's encryptor
                        // supplies the storage group and encrypts the description and the
                        // snapshot.
                        boolean payloadEncrypted = event.isEncrypted();
                        HashMap<String, Object> attrs = new HashMap<>();
                        attrs.put(KEY_EVENT, event.getEventType().getCode());
                        String storage = payloadEncrypted ? event.getStorageKey() : encryptor.getPayloadGroup();
                        attrs.put(KEY_STORAGE, storage);
                        if (!TextUtils.isEmpty(event.getCorrelationUUIDString())) {
                            attrs.put(KEY_CORRELATION_UUID, event.getCorrelationUUIDString());
                        }
                        if (!TextUtils.isEmpty(event.getEncryption())) {
                            attrs.put(KEY_GROUP_KEY, event.getEncryption());
                        }
                        attrs.put(KEY_NUM_EVENTS_IN_BATCH, event.getNumEventsInBatch());
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(ReportsDbHelper.COLUMN_SESSION, event.getSessionId());
                        contentValues.put(ReportsDbHelper.COLUMN_METADATA,
                                payloadEncrypted ? event.getMetadataPayload() : encryptor.encrypt((Object) event.getDescription()));
                        contentValues.put(ReportsDbHelper.COLUMN_COUNTER, event.getEventNumber());
                        byte[] payload = toByteArray(event.getVisualPayload());
                        // A null snapshot stays null, so the column is stored as NULL and
                        // readEvents later builds no VisualPayload for it.
                        if (payload != null && !payloadEncrypted) {
                            payload = encryptor.encrypt(payload);
                        }
                        contentValues.put(ReportsDbHelper.COLUMN_SNAPSHOT, payload);
                        // The attrs map is serialized to JSON with an empty filter list;
                        // readEvents parses this column back with JsonUtils.parseJsonToMap.
                        contentValues.put(ReportsDbHelper.COLUMN_ATTRS, JsonUtils.toFilteredJson(attrs, Collections.emptyList()));
                        // insertOrThrow throws SQLException on failure, including a duplicate
                        // (session, counter) key, which ends the whole loop through the outer
                        // catch; rows inserted earlier stay, since no transaction wraps the batch.
                        if (db.insertOrThrow(ReportsDbHelper.TABLE_REPORTS, null, contentValues) == -1) {
                            LOG.log('e', "Failed inserting event %s to database", event);
                            // A -1 result stops the batch and returns the count so far; the
                            // finally block still closes the database.
                            return i;
                        } else {
                            i++;
                            eventNumbers.add(event.getEventNumber());
                        }
                    } catch (WrappedRuntimeException e) {
                        // An encryption failure drops only this event: it is neither counted nor
                        // added to eventNumbers, and the loop goes on with the next one.
                        LOG.log('w', "Failed encrypting a db item before writing it to the database. error %s; this item will be lost",
                                e.getMessage());
                    }
                }
            } catch (SQLException e) {
                // Any SQLException skips the remaining events; i still holds the number inserted
                // before it, and that is what save returns.
                LOG.log('e', "exception %s when writing entry number %d", e.getMessage(), i);
            } finally {
                closeDatabase();
            }
            long end = System.currentTimeMillis();
            LOG.log('d', "%d entries were entered to the database which took %d milliseconds", i, (end - start));
            return i;
        }

        @Override
        public Collection<Event> getBySessionLimit(String sessionId, int limit) {
            LOG.log('d', "On getBySession for session : %s, limit : %d", sessionId, limit);
            Collection<Event> results = null;
            try {
                String limitString = null;
                // Integer.MAX_VALUE is the no-limit marker: it leaves the LIMIT clause null, which
                // getBySession relies on.
                if (limit != Integer.MAX_VALUE) {
                    limitString = String.valueOf(limit);
                }
                SQLiteDatabase db = readableDatabase();
                // Distinct rows for one session, ordered by counter ascending and capped at limit;
                // for example, limit 50 returns the 50 lowest counters.
                Cursor cursor = db.query(true,
                        ReportsDbHelper.TABLE_REPORTS,
                        new String[]{
                                ReportsDbHelper.COLUMN_SESSION,
                                ReportsDbHelper.COLUMN_COUNTER,
                                ReportsDbHelper.COLUMN_METADATA,
                                ReportsDbHelper.COLUMN_ATTRS,
                                ReportsDbHelper.COLUMN_SNAPSHOT,
                        },
                        ReportsDbHelper.COLUMN_SESSION + "=?",
                        new String[]{sessionId},
                        null,
                        null,
                        ReportsDbHelper.COLUMN_COUNTER,
                        limitString);

                // readEvents returns null, not an empty collection, when nothing matches, and a
                // SQLException also leaves null, so callers must handle null.
                results = readEvents(cursor);
            } catch (SQLException e) {
                LOG.log('e', "Exception %s when trying to query db using session %s", e.getMessage(), sessionId);
            } finally {
                closeDatabase();
            }
            return results;
        }

        @Override
        public boolean delete2(Iterable<Event> eventsToDelete) {
            boolean ok = true;
            // Groups counters by session so that each session needs one DELETE with an IN list;
            // events (s1,3), (s1,4) and (s2,1) give s1 with [3,4] and s2 with [1].
            Map<String, List<Integer>> sessionAndCounters = new HashMap<>();
            for (Event event : eventsToDelete) {
                String session = event.getSessionId();
                List<Integer> counters = sessionAndCounters.get(session);
                if (counters == null) {
                    counters = new ArrayList<>();
                    sessionAndCounters.put(session, counters);
                }
                counters.add(event.getEventNumber());
            }
            for (Map.Entry<String, List<Integer>> entry : sessionAndCounters.entrySet()) {
                try {
                    // The session is bound first and its counters after it, matching the order
                    // buildSelectionArgs produces.
                    int deleted = writableDatabase().delete(ReportsDbHelper.TABLE_REPORTS,
                            ReportsDbHelper.COLUMN_SESSION + "=?" + " AND " +
                                    ReportsDbHelper.COLUMN_COUNTER + " IN " +
                                    "(" + buildPlaceholders(entry.getValue()) + ")",
                            buildSelectionArgs(entry.getKey(), entry.getValue()));
                    // Only a group that deletes no rows at all counts as a failure; if some of a
                    // group's counters are already gone but others match, ok stays true.
                    if (deleted < 1) {
                        ok = false;
                    }
                    LOG.log('d', "successfully deleted events: %s", eventsToDelete);
                } catch (SQLException e) {
                    // A failing group is logged and marked as failed, but the remaining groups are
                    // still tried.
                    LOG.log('e', "exception %s while deleting event %s from database", e, new Object[]{entry});
                    ok = false;
                }
            }
            // Closed once after all groups; an empty input runs no statement and returns true.
            closeDatabase();
            return ok;
        }

        @Override
        public Iterable<Event> getBySessionAndCounters(String sessionId, List<Integer> eventNumbers) {
            LOG.log('d', "On getBySession for session %s", sessionId);
            Iterable<Event> results = null;
            // An empty list is rejected because buildPlaceholders always emits at least one
            // placeholder, which would then have no argument to bind.
            if (eventNumbers.isEmpty()) {
                throw new IllegalArgumentException("Expecting ids");
            }
            try {
                SQLiteDatabase db = readableDatabase();
                Cursor cursor = db.query(true,
                        ReportsDbHelper.TABLE_REPORTS,
                        new String[]{
                                ReportsDbHelper.COLUMN_SESSION,
                                ReportsDbHelper.COLUMN_COUNTER,
                                ReportsDbHelper.COLUMN_METADATA,
                                ReportsDbHelper.COLUMN_ATTRS,
                                ReportsDbHelper.COLUMN_SNAPSHOT,
                        },
                        ReportsDbHelper.COLUMN_SESSION + "=?" + " AND " +
                                ReportsDbHelper.COLUMN_COUNTER + " IN " +
                                "(" + buildPlaceholders(eventNumbers) + ")",
                        buildSelectionArgs(sessionId, eventNumbers),
                        null,
                        null,
                        ReportsDbHelper.COLUMN_COUNTER,
                        null);

                results = readEvents(cursor);
            } catch (SQLException e) {
                LOG.log('e', "Exception %s when trying to query db using session %s", e.getMessage(), sessionId);
            } finally {
                closeDatabase();
            }

            return results;
        }

        private String buildPlaceholders(List<Integer> eventNumbers) {
            StringBuilder placeholders = new StringBuilder();
            // Emits one ? per number, separated by " ,": a list of 3 gives "? ,? ,?", and an empty
            // list still yields a single "?".
            for (int i = 0, sz = eventNumbers.size(); i < sz - 1; i++) {
                placeholders.append("?").append(" ,");
            }
            placeholders.append("?");
            return placeholders.toString();
        }

        private String[] buildSelectionArgs(String sessionId, Collection<Integer> eventNumbers) {
            // Slot 0 holds the session for the session=? placeholder, followed by the numbers as
            // strings in iteration order; s1 with [4, 7] gives {s1, 4, 7}.
            String[] args = new String[eventNumbers.size() + 1];
            args[0] = sessionId;
            Iterator<Integer> iter = eventNumbers.iterator();
            for (int i = 1; iter.hasNext(); i++) {
                args[i] = iter.next().toString();
            }
            return args;
        }

        @Override
        @SuppressLint("Range")
        public Iterable<String> getSessions() {
            List<String> sessions = new ArrayList<>();
            try {
                SQLiteDatabase db = readableDatabase();
                // Distinct session values ordered by session text, each session listed once
                // however many rows it has.
                Cursor cursor = db.query(true, ReportsDbHelper.TABLE_REPORTS, new String[] {ReportsDbHelper.COLUMN_SESSION }, null, null, null, null, ReportsDbHelper.COLUMN_SESSION, null);
                if (cursor != null) {
                    LOG.log('d', "database contain %d different sessions", cursor.getCount());
                    if (cursor.moveToFirst()) {
                        do {
                            sessions.add(cursor.getString(cursor.getColumnIndex(ReportsDbHelper.COLUMN_SESSION)));
                        }
                        while (cursor.moveToNext());
                    }
                    closeCursor(cursor);
                }
            } catch (SQLException x) {
                LOG.log('e', "Exception %s when trying to query db to get all sessions", x.getMessage());
            }finally {
                closeDatabase();
            }
            // Returns an empty list, never null, when the table is empty or the query fails.
            return sessions;
        }

        @Override
        public Collection<Event> getBySession(String sessionId) {
            return getBySessionLimit(sessionId, Integer.MAX_VALUE);
        }

        @Override
        public boolean clear() {
            try {
                SQLiteDatabase db = writableDatabase();
                db.execSQL(DELETE_ALL_QUERY);
            } catch (SQLException sqle) {
                // False only when the statement throws; the database is closed either way.
                return false;
            } finally {
                closeDatabase();
            }
            return true;
        }

        @Override
        public boolean deleteSession(String sessionId) {
            boolean ok = true;
            try {
                int deleted = writableDatabase().delete(ReportsDbHelper.TABLE_REPORTS,
                        ReportsDbHelper.COLUMN_SESSION + "=?",
                        new String[]{ sessionId });
                // True even when no row matched the session; false only on SQLException.
                ok = true;
                LOG.log('d', "Session %s delete from database. %d hits were deleted successfully", sessionId, deleted);
            } catch (SQLException e) {
                ok = false;
                LOG.log('e', "exception %s while deleting session %s from database", e.getMessage(), sessionId);
            } finally {
                closeDatabase();
            }
            return ok;
        }

        @Override
        public Iterable<Event> getAll() {
            LOG.log('d', "On getAll");
            Collection<Event> results = null;
            try {
                SQLiteDatabase db = readableDatabase();
                // Rows of every session ordered by counter alone, so counters from different
                // sessions interleave.
                Cursor cursor = db.query(true,
                        ReportsDbHelper.TABLE_REPORTS,
                        new String[]{
                                ReportsDbHelper.COLUMN_SESSION,
                                ReportsDbHelper.COLUMN_COUNTER,
                                ReportsDbHelper.COLUMN_METADATA,
                                ReportsDbHelper.COLUMN_ATTRS,
                                ReportsDbHelper.COLUMN_SNAPSHOT,
                                ReportsDbHelper.COLUMN_DATE
                        },
                        null,
                        null,
                        null,
                        null,
                        ReportsDbHelper.COLUMN_COUNTER,
                        null);
                // Null when the table is empty or the query fails, as in getBySessionLimit.
                results = readEvents(cursor);
            } catch (SQLException e) {
                LOG.log('e', "Exception %s when trying to fetch all records from db", e.getMessage());
            } finally {
                closeDatabase();
            }
            return results;
        }

        /**
         * Delete the oldest N entries from the database.
         * Grouping will be according to their written date
         *
         * @param numOfEntries N .
         * @return the number of actual entries that were deleted.
         */
        @SuppressLint("Range")
        private int deleteOldEntries(int numOfEntries) {
            int deleted = 0;
            try {
                SQLiteDatabase db = writableDatabase();
                // get the dates of the oldest entries.
                Cursor cursor = db.query(true,
                        ReportsDbHelper.TABLE_REPORTS,
                        new String[]{
                                ReportsDbHelper.COLUMN_DATE
                        },
                        null,
                        null,
                        null,
                        null,
                        ReportsDbHelper.COLUMN_DATE,
                        null);
                if (cursor != null) {
                    LOG.log('d', "database contain %d different dates", cursor.getCount());
                    if (cursor.moveToFirst()) {
                        do {
                            String date = cursor.getString(cursor.getColumnIndex(ReportsDbHelper.COLUMN_DATE));
                            LOG.log('d', "Deleting entries with date %s", date);
                            // Removes a whole date group at once, so the total can overshoot:
                            // asking for 40 with groups of 30 and 25 rows deletes 30, then 55, and
                            // stops.
                            deleted += db.delete(ReportsDbHelper.TABLE_REPORTS, ReportsDbHelper.COLUMN_DATE + "=?", new String[]{date});
                            if (numOfEntries <= deleted) {
                                break;
                            }
                        }
                        while (cursor.moveToNext());
                    }
                    closeCursor(cursor);
                    LOG.log('d', "%d entries were requested to be deleted from db, %d where deleted", numOfEntries, deleted);
                }
            } catch (SQLException e) {
                LOG.log('e', "exception %s while deleting %d values from the database", e.getMessage(), numOfEntries);
            } finally {
                closeDatabase();
            }
            return deleted;
        }

        @Override
        public boolean isEmpty() {
            // countEntries returns -1 when the count fails, so a failed query also reports empty.
            long sizeInDb = countEntries();
            return sizeInDb <= 0;
        }

        /**
         * Returns null when there is no payload, so the snapshot column is stored as NULL.
         */
        private byte[] toByteArray(VisualPayload visualPayload) {
            if (visualPayload == null) {
                return null;
            }
            byte[] payload = visualPayload.getPayload();
            // The payload buffer can be longer than its used size, and only the first getSize
            // bytes are copied: a 4096-byte buffer with size 1000 yields a 1000-byte array. When
            // the lengths match, the same array is returned without copying.
            if (payload.length != visualPayload.getSize()) {
                byte[] bytes = new byte[visualPayload.getSize()];
                System.arraycopy(payload, 0, bytes, 0, visualPayload.getSize());
                return bytes;
            }
            return payload;
        }

        @SuppressLint("Range")
        private Collection<Event> readEvents(Cursor cursor) {
            // Returns null rather than an empty collection for no rows, closing the cursor first
            // because the caller never sees it.
            if (cursor == null || cursor.getCount() == 0) {
                LOG.log('d', "No result returned from query");
                closeCursor(cursor);
                return null;
            }
            long start = System.currentTimeMillis();
            Collection<Event> results = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    try {
                        String session = cursor.getString(cursor.getColumnIndex(ReportsDbHelper.COLUMN_SESSION));
                        byte[] metadata = cursor.getBlob(cursor.getColumnIndex(ReportsDbHelper.COLUMN_METADATA));
                        int counter = cursor.getInt(cursor.getColumnIndex(ReportsDbHelper.COLUMN_COUNTER));
                        byte[] snapshot = cursor.getBlob(cursor.getColumnIndex(ReportsDbHelper.COLUMN_SNAPSHOT));
                        VisualPayload vp = null;
                        if (snapshot != null) {
                            // The stored blob was already trimmed by toByteArray, so its length is
                            // the payload size.
                            vp = new VisualPayload(snapshot, snapshot.length);
                        }
                        String attrsJson = cursor.getString(cursor.getColumnIndex(ReportsDbHelper.COLUMN_ATTRS));
                        Map<String, Object> attrs = JsonUtils.parseJsonToMap(attrsJson);
                        // Maps the event code that save wrote under KEY_EVENT back to an
                        // EventType.
                        EventType eventType = EventType.fromCode((Integer) attrs.get(KEY_EVENT));
                        String storage = (String) attrs.get(KEY_STORAGE);
                        String correlationUUID = (String) attrs.get(KEY_CORRELATION_UUID);
                        // Rows without num_events_in_batch get 0.
                        int numEvents = attrs.containsKey(KEY_NUM_EVENTS_IN_BATCH) ? (Integer) attrs.get(KEY_NUM_EVENTS_IN_BATCH) : 0;
                        // Holds the value save took from getEncryption, passed back as EventImpl's
                        // encryptionKey argument.
                        String encryptionKey = (String) attrs.get(KEY_GROUP_KEY);
                        Event event = new EventImpl(session, eventType, metadata, vp, counter, storage, correlationUUID, encryptionKey, numEvents);
                        results.add(event);
                    } catch (JSONException e) {
                        LOG.log('e', "Failed reading event attribute of persisted event error %s. this item will be lost.", e, new Object[]{e.getMessage()});
                    }
                } while (cursor.moveToNext());
            }
            long end = System.currentTimeMillis();
            LOG.log('d', "%d entries were fetched from the database which took %d milliseconds", cursor.getCount(), (end - start));
            // The cursor is closed here only when it holds rows. The early return above leaves a
            // non-null empty cursor closed as well.
            closeCursor(cursor);
            return results;
        }

        private void closeCursor(Cursor cursor) {
            // Accepts null and already-closed cursors, so callers can close without checking
            // first.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        private void closeDatabase() {
            // Closing the helper ends the open connection; the next readableDatabase or
            // writableDatabase call reopens it, so each operation fetches the database again
            // rather than reuse one from an earlier call.
            if (dbHelper != null) {
                dbHelper.close();
            }
        }

        private SQLiteDatabase readableDatabase() {
            return dbHelper.getReadableDatabase();
        }

        private long countEntries() {
            // -1 is the failure result, kept when the count query throws; save and isEmpty both
            // depend on it.
            long sizeInDb = -1;
            try {
                SQLiteDatabase db = readableDatabase();
                sizeInDb = DatabaseUtils.queryNumEntries(db, ReportsDbHelper.TABLE_REPORTS);
            } catch (SQLException sqle) {
                LOG.log('e', "exception %s when querying size of database", sqle.getMessage());
            } finally {
                closeDatabase();
            }
            return sizeInDb;
        }

        private SQLiteDatabase writableDatabase() {
            return dbHelper.getWritableDatabase();
        }
    }
}
