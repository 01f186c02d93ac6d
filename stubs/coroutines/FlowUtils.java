// Stand-in for kotlinx.coroutines' launch (BuildersKt.launch$default without its start argument)
// under the name CompositeCallback uses: the same as jobs.FlowUtils.launch.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaultsMask) {
        return jobs.FlowUtils.launch(scope, context, block, defaultsMask);
    }
}
