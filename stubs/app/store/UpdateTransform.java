// Stand-in for the suspend lambda androidx DataStore's PreferenceDataStore wraps a caller's transform
// in before handing it to the inner store: it runs the caller's transform on the current data.
package app.store;

import app.functions.SuspendTransform;

public final class UpdateTransform implements SuspendTransform {
    public final SuspendTransform transform;

    public UpdateTransform(SuspendTransform transform, Object completion) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object current, Object continuation) {
        return transform.invoke(current, continuation);
    }
}
