// Stand-in for androidx DataStore's DataStore: its data as a flow, and updateData(transform) in its
// compiled form (the suspend call takes its continuation last and may return COROUTINE_SUSPENDED).
package androidx.datastore.core;

import app.coroutines.Resumable;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;

public interface DataStore {
    Flow<Object> getData();

    Object updateData(Function2<Object, Object, Object> transform, Resumable continuation);
}
