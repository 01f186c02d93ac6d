// Stand-in for kotlinx.coroutines' Job under the name coroutines.FlowJob: onCompletion =
// invokeOnCompletion; PARENT_HANDLE reads a scope coroutine's parent handle (JobSupport's _parentHandle).
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import scopes.ScopedJob;

public interface FlowJob {
    AtomicReferenceFieldUpdater<ScopedJob, Object> PARENT_HANDLE =
            AtomicReferenceFieldUpdater.newUpdater(ScopedJob.class, Object.class, "parentHandle");

    void onCompletion(Function1<? super Throwable, Unit> handler);
}
