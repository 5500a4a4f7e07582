// Stand-in for the package-private parts of the data transport runtime's SQLiteEventStore
// (com.google.android.datatransport.runtime.scheduling.persistence): the app's mappers implement its Function and read its
// default encoding, which the library does not let other packages reach.
package persistence;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;

/**
 * The app's face of the data transport's event store, for the app classes that take part in its
 * cursor reads (app.mapping's mappers): the library keeps its Function, its default encoding and
 * tryWithCursor package-private, so they are given here with the same meaning.
 */
public final class SQLiteEventStore {
    /** The encoding that an event stored without one is read back with. */
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    private SQLiteEventStore() {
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
}
