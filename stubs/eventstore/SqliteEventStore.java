// Stand-in for datatransport's SQLiteEventStore under the name camera.DispatchingTask uses; the
// same store as eventstore.EventStore, with the batch read the uploader makes.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import transport.TransportContext;

import java.util.ArrayList;
import java.util.Iterator;

public class SqliteEventStore extends EventStore {
    public SqliteEventStore(SQLiteDatabase database, StoreConfig config, Clock clock) {
        super(database, config, clock);
    }

    /**
     * The events stored for the context, at most limit. No transport runtime writes events into
     * this database here, so there are none to read.
     */
    public ArrayList loadEvents(SQLiteDatabase database, TransportContext context, int limit) {
        return new ArrayList();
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
