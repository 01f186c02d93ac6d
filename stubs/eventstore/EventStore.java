// Stand-in for datatransport's SQLiteEventStore over a given database (tables transport_contexts, events, event_payloads, event_metadata, log_event_dropped, global_log_event_state).
package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import codec.PayloadEncoding;
import eventdata.TransportInfo;
import metrics.DropReason;
import priorities.PriorityMapping;

import java.util.function.Supplier;

public class EventStore {
    /** The encoding of payloads stored without one. */
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public final SQLiteDatabase database;
    public final StoreConfig config;
    public final Clock clock;
    public final Supplier<String> packageNameSupplier;

    public EventStore(SQLiteDatabase database, StoreConfig config, Clock clock, Supplier<String> packageNameSupplier) {
        this.database = database;
        this.config = config;
        this.clock = clock;
        this.packageNameSupplier = packageNameSupplier;
    }

    public SQLiteDatabase getDatabase() {
        return database;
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

    /** Adds count to the drops recorded for the log source and reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        String[] key = {logSource, String.valueOf(reason.getNumber())};
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, key[0], key[1]});
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        try {
            if (cursor.moveToNext()) {
                return;
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.getNumber());
        values.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, values);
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

    /** The store's wall clock. */
    public interface Clock {
        long getTime();
    }
}
