// Stand-in for kotlinx.coroutines' Job under the name coroutines.FlowJob: onCompletion =
// invokeOnCompletion.
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FlowJob {
    void onCompletion(Function1<? super Throwable, Unit> handler);
}
