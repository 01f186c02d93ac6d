/*
 * Tests how the transport runtime's SQLite event store persists and loads events, against a real
 * in-memory database. Each test builds a store over the tables from openStore with a fixed clock
 * and a scheduler whose upload callback only records the transport. Events go in through
 * ActionTask.execute, which hands them to the scheduler and then to the store. The tests then
 * check the rows written, the payloads loaded back, and the drop counts kept when the store is
 * full. The static helpers are public so other store tests can build the same database and events.
 */
package app.facetracking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The telemetry event store's persist and load steps on a real SQLite database, as the transport
 * runtime's scheduler and store call them. The runtime's schema helper is not here: the tables
 * are created with the columns the store's SQL names; the other store tests reuse them.
 */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts on a fresh database.
     */
    private final SQLiteDatabase db = openStore();

    @After
    public void closeStore() {
        db.close();
    }

    public static SQLiteDatabase openStore() {
        // Passing null creates a database that lives only in memory, so nothing is left on disk
        // between runs.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, next_request_ms INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER, uptime_ms INTEGER,"
                + " payload BLOB, code INTEGER, num_attempts INTEGER, payload_encoding TEXT, inline BOOLEAN)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER, event_id INTEGER, bytes BLOB)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count BIGINT)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT)");
        // The global state table holds a single row, seeded here with 1000 as the last metrics
        // upload time.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{1000L});
        return db;
    }

    /**
     * The payload is the UTF-8 bytes of the given string under the "proto" encoding, and timeMs
     * becomes the event's timestamp.
     */
    public static EventInternal event(String name, long timeMs, String payload, Map<String, String> metadata) {
        return new EventInternal(name, new EncodedPayload(new Encoding("proto"), payload.getBytes(StandardCharsets.UTF_8)), timeMs, 7, 3, metadata);
    }

    /** The drop count the store recorded for a log source and reason. */
    public static long dropped(SQLiteDatabase db, String logSource, LogEventDropped.Reason reason) {
        // longForQuery reads the first column of the first row; it throws if the source and reason
        // were never recorded, and does not return 0. The reason is matched by its numeric code
        // passed as a string.
        return DatabaseUtils.longForQuery(db, "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[]{logSource, String.valueOf(reason.getNumber())});
    }

    @Test
    public void storedEventsLoadBackInlineOrFromTheirChunksAndAreScheduled() {
        // The clock always returns 5000. A third config argument of 1L << 20 (1,048,576) leaves
        // room for both events, unlike the value 1 in the next test.
        SQLiteEventStore store = new SQLiteEventStore(db, new EventStoreConfig(10, 60_000, 1L << 20, 4), () -> 5000L);
        List<TransportContext> scheduled = new ArrayList<>();
        DefaultScheduler scheduler = new DefaultScheduler(store, (transport, attempt, force) -> scheduled.add(transport));
        TransportContext transport = new TransportContext("cct", new byte[]{1}, Priority.DEFAULT);
        // The 10-byte payload is larger than the config's last argument, 4. It is split into chunk
        // rows, 4 + 4 + 2 bytes, which gives the three event_payloads rows checked below.
        new ActionTask(scheduler, transport, event("log", 5000, "0123456789", Collections.singletonMap("k", "v")), 0).execute();
        // This 2-byte payload fits inline, so it adds no chunk rows and the map is empty, so it
        // adds no metadata row either.
        new ActionTask(scheduler, transport, event("log", 5001, "ab", Collections.emptyMap()), 0).execute();

        assertEquals(2, scheduled.size());
        // Both events use the same transport, so its context row is stored once and shared.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "transport_contexts"));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "event_payloads"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "event_metadata"));
        // The context is built through the other constructor order, but it still matches the
        // stored row on name, extras and priority; events come back in insertion order.
        ArrayList<?> loaded = store.loadEvents(db, new TransportContext("cct", Priority.DEFAULT, new byte[]{1}), 10);
        assertEquals(2, loaded.size());
        EncodedPayload chunked = (EncodedPayload) ((PersistedEvent) loaded.get(0)).event.payload;
        assertEquals("0123456789", new String(chunked.bytes, StandardCharsets.UTF_8));
        assertEquals("proto", chunked.encoding.name);
        assertArrayEquals("ab".getBytes(StandardCharsets.UTF_8), ((EncodedPayload) ((PersistedEvent) loaded.get(1)).event.payload).bytes);
        // The same name and extras with a different priority match no stored context, so nothing
        // loads.
        assertTrue(store.loadEvents(db, new TransportContext("cct", Priority.HIGHEST, new byte[]{1}), 10).isEmpty());
    }

    @Test
    public void aFullStoreDropsTheEventAsCacheFull() {
        SQLiteEventStore store = new SQLiteEventStore(db, new EventStoreConfig(10, 60_000, 1, 4), () -> 5000L);
        List<TransportContext> scheduled = new ArrayList<>();
        TransportContext transport = new TransportContext("cct", null, Priority.DEFAULT);
        // Extras are null here, and a third config argument of 1 leaves no room for even a
        // one-byte payload.
        new ActionTask(new DefaultScheduler(store, (t, attempt, force) -> scheduled.add(t)), transport, event("log", 5000, "x", Collections.emptyMap()), 0).execute();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "events"));
        // The drop is counted against the event's name, "log", which acts as the log source.
        assertEquals(1, dropped(db, "log", LogEventDropped.Reason.CACHE_FULL));
        // The scheduler still requests an upload even though the event was dropped.
        assertFalse(scheduled.isEmpty());
    }
}
