/*
 * Runs CompositeCallback against an SQLiteEventStore whose clock is fixed at 100000 ms. It checks
 * four store jobs: cleaning up old events, loading client metrics, resetting those metrics through
 * the Uploader, and scheduling uploads through the WorkInitializer. persist() writes one event per
 * call under a chosen backend and log source name, each with extras byte 9 and DEFAULT priority.
 * drops() flattens the metrics into lists of reason=count per source so whole maps can be
 * compared. Each test opens its own database and closes it afterwards.
 */
package camera.lifecycle;

import static app.facetracking.EventStoreTest.event;
import static app.facetracking.EventStoreTest.openStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.facetracking.ActionTask;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The telemetry event store's clean-up, client metrics, metrics reset and upload scheduling. */
@RunWith(RobolectricTestRunner.class)
public class CompositeCallbackEventStoreTest {
    private final SQLiteDatabase db = openStore();
    /**
     * The fixed clock and the supplied app namespace both reappear in the metrics asserted below.
     */
    private final SQLiteEventStore store = new SQLiteEventStore(db, new EventStoreConfig(10, 60_000, 1L << 20, 100), () -> 100_000L, () -> "com.cylenia.pearlpass");

    @After
    public void closeStore() {
        db.close();
    }

    private void persist(String backend, String name, long timeMs) {
        // Every event has payload x and no metadata, so timeMs alone decides how old it is against
        // the fixed clock.
        store.runInTransaction(new ActionTask(store, event(name, timeMs, "x", Collections.emptyMap()), new TransportContext(backend, new byte[]{9}, Priority.DEFAULT), 2));
    }

    /**
     * Keys by log source, with each drop written as reason=count so reason and count are checked
     * together.
     */
    private static Map<String, List<String>> drops(ClientMetrics metrics) {
        Map<String, List<String>> bySource = new HashMap<>();
        for (Object source : metrics.logSourceMetrics) {
            List<String> drops = new ArrayList<>();
            for (Object drop : ((LogSourceMetrics) source).drops) {
                drops.add(((LogEventDropped) drop).reason + "=" + ((LogEventDropped) drop).count);
            }
            bySource.put(((LogSourceMetrics) source).logSource, drops);
        }
        return bySource;
    }

    @Test
    public void oldEventsAreCleanedUpAsDropsThatTheMetricsReportUntilReset() {
        persist("cct", "a", 10_000);
        persist("cct", "a", 20_000);
        persist("cct", "b", 90_000);
        // Inserts a drop row for source c directly, with a reason code the metrics report as
        // REASON_UNKNOWN, so the metrics also cover drops that no clean-up produced.
        db.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", new Object[]{"c", 99, 1});

        // Clean-up removes the two source a events at 10000 and 20000 ms and returns that count;
        // the event at 90000 ms survives.
        assertEquals(2, new CompositeCallback(store, 2).execute());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        ClientMetrics metrics = (ClientMetrics) new CompositeCallback(store, 1).execute();
        Map<String, List<String>> expected = new HashMap<>();
        expected.put("a", Collections.singletonList(LogEventDropped.Reason.MESSAGE_TOO_OLD + "=2"));
        expected.put("c", Collections.singletonList(LogEventDropped.Reason.REASON_UNKNOWN + "=1"));
        assertEquals(expected, drops(metrics));
        // The window ends at the clock's current 100000 ms.
        assertEquals(1000, metrics.window.startMs);
        assertEquals(100_000, metrics.window.endMs);
        assertTrue(metrics.globalMetrics.storage.currentCacheSizeBytes > 0);
        // The reported maximum cache size is the one in EventStoreConfig.DEFAULT, not the one in
        // the config this store was built with.
        assertEquals(EventStoreConfig.DEFAULT.maxStorageBytes, metrics.globalMetrics.storage.maxCacheSizeBytes);
        assertEquals("com.cylenia.pearlpass", metrics.appNamespace);

        // The reset through the Uploader clears all drop counts and restarts the window at the
        // current clock, as the next metrics load shows.
        new CompositeCallback(new Uploader(store), 3).execute();
        metrics = (ClientMetrics) new CompositeCallback(store, 1).execute();
        assertTrue(metrics.logSourceMetrics.isEmpty());
        assertEquals(100_000, metrics.window.startMs);
    }

    @Test
    public void everyContextWithEventsIsScheduled() {
        persist("cct", "a", 1);
        persist("cct", "a", 2);
        persist("fll", "a", 3);
        List<String> scheduled = new ArrayList<>();
        new CompositeCallback(new WorkInitializer(store, (target, attempt, force) ->
                scheduled.add(target.backendName + "/" + target.priority + "/" + target.extras[0] + "/" + attempt)), 0).execute();
        // Sorting removes any dependence on scheduling order. The two cct events yield one entry,
        // so scheduling happens once per context, not once per event.
        Collections.sort(scheduled);
        assertEquals(Arrays.asList("cct/DEFAULT/9/1", "fll/DEFAULT/9/1"), scheduled);
    }
}
