// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: the state of a suspended method
// call, resumed through invokeSuspend; completion is the caller's continuation.
package suspend;

public abstract class ContinuationBase {
    protected ContinuationBase(ContinuationBase completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
