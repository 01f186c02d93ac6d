/*
 * Exercises the upload side of an SQLiteEventStore. Events persisted with ActionTask are read back
 * as one batch by a DispatchingTask run inside a transaction. Further DispatchingTask calls on an
 * Uploader then delete the sent events and record invalid-payload drops. Each test gets its own
 * database from EventStoreTest.openStore, and the database is closed after the test.
 */
package camera;

import static app.facetracking.EventStoreTest.dropped;
import static app.facetracking.EventStoreTest.event;
import static app.facetracking.EventStoreTest.openStore;
import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.facetracking.ActionTask;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The uploader's side of the telemetry event store: load a batch, record success and drops. */
@RunWith(RobolectricTestRunner.class)
public class DispatchingTaskEventStoreTest {
    /**
     * A fresh database per test instance; closeStore releases it after each test.
     */
    private final SQLiteDatabase db = openStore();

    @After
    public void closeStore() {
        db.close();
    }

    @Test
    public void batchFillsFromOtherPrioritiesWithMetadataThenSuccessDeletesAndDropsAreCounted() {
        // The store's clock is fixed at 5000 ms, so timing never varies between runs.
        SQLiteEventStore store = new SQLiteEventStore(db, new EventStoreConfig(3, 60_000, 1L << 20, 100), () -> 5000L);
        TransportContext normal = new TransportContext("cct", null, Priority.DEFAULT);
        TransportContext low = new TransportContext("cct", null, Priority.VERY_LOW);
        store.runInTransaction(new ActionTask(store, event("a", 1, "1", Collections.singletonMap("k", "v")), normal, 2));
        store.runInTransaction(new ActionTask(store, event("a", 2, "2", Collections.emptyMap()), normal, 2));
        store.runInTransaction(new ActionTask(store, event("a", 3, "3", Collections.emptyMap()), low, 2));
        store.runInTransaction(new ActionTask(store, event("a", 4, "4", Collections.emptyMap()), low, 2));

        // Four events are stored but the batch holds three. Only two DEFAULT events exist, so ids
        // 3 and later from the VERY_LOW context fill the rest. Each event comes back with its own
        // metadata and its own context priority.
        List<?> batch = (List<?>) store.runInTransaction(new DispatchingTask(0, store, new TransportContext("cct", Priority.DEFAULT, null)));
        List<Long> ids = new ArrayList<>();
        for (Object item : batch) {
            ids.add(((PersistedEvent) item).id);
        }
        assertEquals(Arrays.asList(1L, 2L, 3L), ids);
        assertEquals(Collections.singletonMap("k", "v"), ((PersistedEvent) batch.get(0)).event.metadata);
        assertEquals(Priority.VERY_LOW, ((PersistedEvent) batch.get(2)).context.priority);

        Uploader uploader = new Uploader(store);
        // Recording success for ids 1 to 3 deletes them, and the empty id list deletes nothing, so
        // only event 4 remains.
        new DispatchingTask(10, uploader, ids).execute();
        new DispatchingTask(10, uploader, Collections.emptyList()).execute();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));

        // Applying the same map twice adds up: 2 + 2 gives 4 invalid-payload drops for log source
        // a.
        HashMap<String, Integer> invalid = new HashMap<>(Collections.singletonMap("a", 2));
        new DispatchingTask(0, uploader, invalid).execute();
        new DispatchingTask(0, uploader, invalid).execute();
        assertEquals(4, dropped(db, "a", LogEventDropped.Reason.INVALID_PAYLOD));
    }
}
