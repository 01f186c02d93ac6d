// Stand-in for an R8-merged datatransport lambda (picked by kind). Kind 3 reads transport contexts
// from a cursor of (backend_name, priority, extras) rows; the scanner's ring buffer holds one of
// another kind as its discard listener, which is only checked for null.
package transport;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;

public final class TransportLambda implements SQLiteEventStore.Function {
    public TransportLambda(int kind) {
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        List<TransportContext> targets = new ArrayList<>();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(2);
            targets.add(new TransportContext(cursor.getString(0), Priority.values()[cursor.getInt(1)],
                    extras == null ? null : Base64.decode(extras, 0)));
        }
        return targets;
    }
}
