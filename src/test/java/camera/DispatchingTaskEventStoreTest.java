package camera;

import static app.facetracking.EventStoreTest.dropped;
import static app.facetracking.EventStoreTest.event;
import static app.facetracking.EventStoreTest.openStore;
import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.facetracking.ActionTask;
import codec.EventPriority;
import eventdata.TransportInfo;
import eventstore.PersistedEvent;
import eventstore.SqliteEventStore;
import eventstore.StoreConfig;
import metrics.DropReason;
import priorities.Priority;
import transport.TransportContext;
import upload.Uploader;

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
    private final SQLiteDatabase db = openStore();

    @After
    public void closeStore() {
        db.close();
    }

    @Test
    public void batchFillsFromOtherPrioritiesWithMetadataThenSuccessDeletesAndDropsAreCounted() {
        SqliteEventStore store = new SqliteEventStore(db, new StoreConfig(3, 60_000, 1L << 20, 100), () -> 5000L);
        TransportInfo normal = new TransportInfo("cct", null, EventPriority.DEFAULT);
        TransportInfo low = new TransportInfo("cct", null, EventPriority.VERY_LOW);
        store.runInTransaction(new ActionTask(store, event("a", 1, "1", Collections.singletonMap("k", "v")), normal, 2));
        store.runInTransaction(new ActionTask(store, event("a", 2, "2", Collections.emptyMap()), normal, 2));
        store.runInTransaction(new ActionTask(store, event("a", 3, "3", Collections.emptyMap()), low, 2));
        store.runInTransaction(new ActionTask(store, event("a", 4, "4", Collections.emptyMap()), low, 2));

        List<?> batch = (List<?>) store.runInTransaction(new DispatchingTask(0, store, new TransportContext("cct", Priority.DEFAULT, null)));
        List<Long> ids = new ArrayList<>();
        for (Object item : batch) {
            ids.add(((PersistedEvent) item).id);
        }
        assertEquals(Arrays.asList(1L, 2L, 3L), ids);
        assertEquals(Collections.singletonMap("k", "v"), ((PersistedEvent) batch.get(0)).event.metadata);
        assertEquals(Priority.VERY_LOW, ((PersistedEvent) batch.get(2)).context.priority);

        Uploader uploader = new Uploader(store);
        new DispatchingTask(10, uploader, ids).execute2();
        new DispatchingTask(10, uploader, Collections.emptyList()).execute2();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));

        HashMap<String, Integer> invalid = new HashMap<>(Collections.singletonMap("a", 2));
        new DispatchingTask(0, uploader, invalid).execute2();
        new DispatchingTask(0, uploader, invalid).execute2();
        assertEquals(4, dropped(db, "a", DropReason.INVALID_PAYLOD));
    }
}
