// Stand-in for datatransport's SQLiteEventStore, as the store's callers use it: its database,
// limits and clock, the per-source drop counts (log_event_dropped), and cursor helpers. The event
// rows themselves are written by the transport runtime, which is not in the project.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import metrics.DropReason;

public class EventStore implements MetricsStore, CleanupStore {
    /** The store's time source. */
    public interface Clock {
        long getTime();
    }

    private final SQLiteDatabase database;
    public final StoreConfig config;
    public final Clock clock;

    public EventStore(SQLiteDatabase database, StoreConfig config, Clock clock) {
        this.database = database;
        this.config = config;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Adds count to the drops recorded for the log source and reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        int reasonCode = reason.getNumber();
        SQLiteStatement update = getDatabase().compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindLong(3, reasonCode);
        if (update.executeUpdateDelete() == 0) {
            SQLiteStatement insert = getDatabase().compileStatement(
                    "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)");
            insert.bindString(1, logSource);
            insert.bindLong(2, reasonCode);
            insert.bindLong(3, count);
            insert.executeInsert();
        }
    }

    /** The transport contexts of the stored events, as the function reads them from the cursor. */
    public Object queryContexts(StoreFunction function) {
        return readCursor(getDatabase().rawQuery(
                "SELECT DISTINCT t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), function);
    }

    /** Runs the function on the cursor, then closes it. */
    public static Object readCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
