// Stand-in for kotlinx-coroutines' CoroutineScope.cancel under the name app.flow.FlowUtils; hands on to kotlinx-coroutines.
package app.flow;

import kotlinx.coroutines.CoroutineScopeKt;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static void cancelScope(TaskScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
