// Stand-in for androidx DataStore's DataStore: its data as a flow, and updateData(transform) in its
// compiled form (the suspend call takes its continuation last and may return COROUTINE_SUSPENDED).
package app.store;

import app.coroutines.Resumable;
import app.flow.DataStream;
import app.functions.SuspendTransform;

public interface PreferenceStore {
    DataStream getData();

    Object fetch(SuspendTransform transform, Resumable continuation);
}
