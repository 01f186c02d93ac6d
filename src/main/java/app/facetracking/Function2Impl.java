package app.facetracking;

import functions.BiCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import coroutines.IdentityData;
import coroutines.FlowJob;
import coroutines.ParentHandle;
import coroutines.JobKey;

import flow.CheckedCollector;

import scopes.ScopedJob;

/**
 * A two-argument callback whose behaviour and delegate type are chosen by the tag.
 */
public final class Function2Impl implements BiCallback {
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
                // Tag 0 requires a non-null code and message. Delivery is posted to the plugin's
                // main-thread handler.
                plugin.mainHandler.post(new dispatch.TaggedRunnable(plugin, code, message, 11));
                return Unit.INSTANCE;
            case 1:
                char[] delimiters = (char[]) delegate;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                // Tag 1 finds the next delimiter at or after startIndex, case-sensitively. It
                // returns (position, 1), where 1 is the delimiter length, or null when none
                // remains.
                int index = StringsKt.indexOfAny(sequence, delimiters, startIndex, false);
                Pair result;
                if (index < 0) {
                    result = null;
                } else {
                    result = new Pair(index, 1);
                }
                return result;
            default:
                // Folds over the emitter's context elements, counting those equal to the
                // collector's. Integer.MIN_VALUE marks a mismatch, and later increments leave it
                // far below any real count.
                CheckedCollector scope = (CheckedCollector) delegate;
                int count = (Integer) first;
                coroutinecontext.ContextElement element = (coroutinecontext.ContextElement) second;
                coroutinecontext.ContextKey key = element.getKey();
                coroutinecontext.ContextElement current = scope.collectContext.get(key);
                // The emitting job must be the collector's job or reach it only through ScopedJob
                // parents. Anything else means another coroutine emitted.
                if (key == JobKey.INSTANCE) {
                    IdentityData expected = (IdentityData) current;
                    IdentityData node = (IdentityData) element;
                    // Walk up through scoped jobs until the collector's own job is reached
                    while (true) {
                        IdentityData next = null;
                        if (node == null) {
                            node = null;
                            break;
                        }
                        if (node == expected || !(node instanceof ScopedJob)) {
                            break;
                        }
                        ScopedJob job = (ScopedJob) node;
                        ParentHandle state = (ParentHandle) FlowJob.PARENT_HANDLE.get(job);
                        if (state != null) {
                            next = state.getParent();
                        }
                        node = next;
                    }
                    if (node != expected) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + node + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When the collector has no job, a matching null adds nothing to the count.
                    if (expected != null) {
                        count++;
                    }
                } else if (element != current) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
        }
    }
}
