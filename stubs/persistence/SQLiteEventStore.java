// Stand-in for the package-private parts of the data transport runtime's SQLiteEventStore
// (com.google.android.datatransport.runtime.scheduling.persistence): the app's mappers implement its Function and read its
// default encoding, and the app's callbacks (app.callbacks.DispatchingCallback) write and read events through its database,
// its limits and its context lookup, which the library does not let other packages reach.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import datatransport.store.EventStoreConfig;

/**
 * The app's face of the data transport's event store, for the app classes that take part in its
 * cursor reads (app.mapping's mappers, DispatchingCallback's event writes and reads): the library
 * keeps its Function, its default encoding, tryWithCursor, its database and its context lookup
 * private, so they are given here with the same meaning.
 */
public final class SQLiteEventStore {
    /** The encoding that an event stored without one is read back with. */
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    /** The limits that writes check (the whole store's size, the largest inline payload). */
    public final EventStoreConfig config;

    private final SQLiteOpenHelper openHelper;

    /** A store on the database that openHelper opens, kept within config's limits. */
    public SQLiteEventStore(SQLiteOpenHelper openHelper, EventStoreConfig config) {
        this.openHelper = openHelper;
        this.config = config;
    }

    /** The store's database, opened for writing. */
    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    /**
     * The id of the transport_contexts row for this context (same backend, priority and extras,
     * the extras kept as Base64 text as they are written), or null when there is none yet.
     */
    public Long getTransportContextId(SQLiteDatabase db, TransportContext transportContext) {
        String priority = String.valueOf(PriorityMapping.toInt(transportContext.getPriority()));
        byte[] extras = transportContext.getExtras();
        Cursor cursor = extras == null
                ? db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and extras is null",
                        new String[]{transportContext.getBackendName(), priority}, null, null, null)
                : db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and extras = ?",
                        new String[]{transportContext.getBackendName(), priority, Base64.encodeToString(extras, 0)}, null, null, null);
        return tryWithCursor(cursor, c -> c.moveToNext() ? c.getLong(0) : null);
    }

    /** One step of a read or write on the store's database or cursors. */
    public interface Function<T, U> {
        U apply(T input);
    }

    /** Runs the function on the cursor and closes the cursor, whatever the function does. */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** One metadata entry (key and value) of a stored event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
