// Stand-in for androidx DataStore's DataStore: its data as a flow, and updateData(transform) in its
// compiled form (the suspend call takes its continuation last and may return COROUTINE_SUSPENDED).
package app.store;

import app.coroutines.Resumable;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;

public interface PreferenceStore {
    Flow<Object> getData();

    Object fetch(Function2<Object, Object, Object> transform, Resumable continuation);
}
