// Stand-in for datatransport's SQLiteEventStore, as the store's callers use it: its database,
// limits, clock and package name, the per-source drop counts (log_event_dropped), the transport
// context lookup, transactions and cursor helpers. The event rows are written by the persist step
// (ActionTask tag 2) run in a transaction.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;

import codec.PayloadEncoding;
import eventdata.TransportInfo;
import metrics.DropReason;
import priorities.PriorityMapping;

import java.util.function.Supplier;

public class EventStore implements MetricsStore, CleanupStore {
    /** The store's time source. */
    public interface Clock {
        long getTime();
    }

    /** The encoding of payloads stored without one. */
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    private final SQLiteDatabase database;
    public final StoreConfig config;
    public final Clock clock;
    public final Supplier<String> packageNameSupplier;

    public EventStore(SQLiteDatabase database, StoreConfig config, Clock clock) {
        this(database, config, clock, null);
    }

    public EventStore(SQLiteDatabase database, StoreConfig config, Clock clock, Supplier<String> packageNameSupplier) {
        this.database = database;
        this.config = config;
        this.clock = clock;
        this.packageNameSupplier = packageNameSupplier;
    }

    /** Runs the function on the database in one transaction and gives its result. */
    public Object runInTransaction(StoreFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The transport_contexts row id of the transport, or null when it has none. */
    public static Long findContextId(SQLiteDatabase db, TransportInfo transport) {
        String priority = String.valueOf(PriorityMapping.toValue(transport.priority));
        Cursor cursor = transport.extras == null
                ? db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras IS NULL",
                        new String[]{transport.backendName, priority})
                : db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras = ?",
                        new String[]{transport.backendName, priority, Base64.encodeToString(transport.extras, 0)});
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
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
