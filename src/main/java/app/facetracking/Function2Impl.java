/*
 * Packs three unrelated two-argument functions behind one Function2, the tag choosing which one
 * runs against the delegate. Tag 0 posts a code and message to a FaceCapabilityPlugin's main
 * handler, tag 1 finds the next delimiter for a delimited-range split, and any other tag folds one
 * coroutine context element into a count while checking the flow emission rule for a
 * SafeCollector.
 */
package app.facetracking;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class Function2Impl implements Function2 {
    public final int tag;
    public final Object delegate;

    public Function2Impl(Object delegate, int tag) {
        this.tag = tag;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int tag = this.tag;
        Object delegate = this.delegate;
        switch (tag) {
            case 0:
                FaceCapabilityPlugin plugin = (FaceCapabilityPlugin) delegate;
                String code = (String) first;
                String message = (String) second;
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(message, "message");
                // Reporting is handed to the main thread by posting; the call returns Unit at
                // once.
                plugin.mainHandler.post(new dispatch.TaggedRunnable(plugin, code, message, 11));
                return Unit.INSTANCE;
            case 1:
                char[] delimiters = (char[]) delegate;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                // Gives (index, 1) for the first delimiter at or after startIndex, case-sensitive
                // and one character long; delimiters {','} on "a,b" from 0 give (1, 1), and no
                // match gives null.
                int index = StringsKt.indexOfAny(sequence, delimiters, startIndex, false);
                Pair result;
                if (index < 0) {
                    result = null;
                } else {
                    result = new Pair(index, 1);
                }
                return result;
            default:
                SafeCollector scope = (SafeCollector) delegate;
                // Works as a fold over the emitting context: the caller supplies the running count
                // and each element adjusts it.
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element current = scope.collectContext.get(key);
                // The emitting job must be the collector's job or reach it only through
                // ScopeCoroutine parents. Anything else means another coroutine emitted.
                if (key == Job.Key) {
                    Job expected = (Job) current;
                    Job node = (Job) element;
                    // Walk up through scoped jobs until the collector's own job is reached
                    while (node != null && node != expected && node instanceof ScopeCoroutine) {
                        node = node.getParent();
                    }
                    // Example: collector job J and emitting ScopeCoroutine S whose parent is J;
                    // the walk moves from S to J and the check passes.
                    if (node != expected) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + node + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching job counts only when the collector has a job; both null leaves
                    // count unchanged.
                    if (expected != null) {
                        count++;
                    }
                } else if (element != current) {
                    // Any other element that differs from the collector's forces
                    // Integer.MIN_VALUE, so the total stays negative through the few increments
                    // that may follow.
                    count = Integer.MIN_VALUE;
                } else {
                    // An identical element counts as one match.
                    count++;
                }
                return count;
        }
    }
}
