// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: the state of a suspended method
// call, resumed through invokeSuspend; completion is the caller's continuation.
package suspend;

public abstract class ContinuationBase {
    public final ContinuationBase completion;

    protected ContinuationBase(ContinuationBase completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
