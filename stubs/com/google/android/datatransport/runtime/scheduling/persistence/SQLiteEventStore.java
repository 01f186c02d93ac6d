// Stand-in for datatransport's SQLiteEventStore, as the store's callers use it: its database,
// limits, clock and package name, the per-source drop counts (log_event_dropped), the transport
// context lookup, transactions, cursor helpers and the batch read the uploader makes. The event
// rows are written by the persist step (ActionTask tag 2) run in a transaction.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;

import app.facetracking.ActionTask;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.function.Supplier;

public class SQLiteEventStore implements ClientHealthMetricsStore, EventStore {
    /** The store's time source. */
    public interface Clock {
        long getTime();
    }

    /** datatransport's SQLiteEventStore.Function: a step run on a database or a cursor. */
    public interface Function {
        Object apply(Object input);
    }

    /** One event_metadata row: a key and its value. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Metadata)) {
                return false;
            }
            Metadata entry = (Metadata) other;
            return Objects.equals(key, entry.key) && Objects.equals(value, entry.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }

    /** The encoding of payloads stored without one. */
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    private final SQLiteDatabase database;
    public final EventStoreConfig config;
    public final Clock clock;
    public final Supplier<String> packageNameSupplier;

    public SQLiteEventStore(SQLiteDatabase database, EventStoreConfig config, Clock clock) {
        this(database, config, clock, null);
    }

    public SQLiteEventStore(SQLiteDatabase database, EventStoreConfig config, Clock clock, Supplier<String> packageNameSupplier) {
        this.database = database;
        this.config = config;
        this.clock = clock;
        this.packageNameSupplier = packageNameSupplier;
    }

    /** Runs the function on the database in one transaction and gives its result. */
    public Object runInTransaction(Function function) {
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
    public static Long findContextId(SQLiteDatabase db, TransportContext transport) {
        String priority = String.valueOf(PriorityMapping.toInt(transport.priority));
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
    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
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
    public Object queryContexts(Function function) {
        return readCursor(getDatabase().rawQuery(
                "SELECT DISTINCT t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), function);
    }

    /** Runs the function on the cursor, then closes it. */
    public static Object readCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The events stored for the context, at most limit, read by the store's cursor step (ActionTask
     * tag 3); none when the context has no transport_contexts row.
     */
    public ArrayList loadEvents(SQLiteDatabase database, TransportContext context, int limit) {
        ArrayList events = new ArrayList();
        Long contextId = findContextId(database, context);
        if (contextId == null) {
            return events;
        }
        readCursor(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(limit)), new ActionTask(this, events, context, 3));
        return events;
    }

    /** The ids as an SQL list, e.g. (4,7,9). */
    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }
}
