// Stand-in for the suspend lambda androidx DataStore's PreferenceDataStore wraps a caller's transform
// in before handing it to the inner store: it runs the caller's transform on the current data.
package app.store;

import kotlin.jvm.functions.Function2;

public final class UpdateTransform implements Function2<Object, Object, Object> {
    public final Function2<Object, Object, Object> transform;

    public UpdateTransform(Function2<Object, Object, Object> transform, Object completion) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object current, Object continuation) {
        return transform.invoke(current, continuation);
    }
}
