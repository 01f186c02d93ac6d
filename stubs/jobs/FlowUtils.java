// Stand-in for kotlinx-coroutines' launch (BuildersKt.launch$default) under the name jobs.FlowUtils; hands on to kotlinx-coroutines.
package jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class FlowUtils {
    private FlowUtils() {
    }

    /** launch(scope, context, block) with the default start; the mask marks the defaulted arguments. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
