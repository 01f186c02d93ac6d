// Stand-in for datatransport's SQLiteEventStore under the name camera.DispatchingTask uses; the
// same store as eventstore.EventStore, with the batch read the uploader makes.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import app.facetracking.ActionTask;
import transport.TransportContext;

import java.util.ArrayList;
import java.util.Iterator;

public class SqliteEventStore extends EventStore {
    public SqliteEventStore(SQLiteDatabase database, StoreConfig config, Clock clock) {
        super(database, config, clock);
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
