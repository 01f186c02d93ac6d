package app.camera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseResourcesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Session session;

    public ReleaseResourcesCoroutine(Session session, Continuation continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // Each invocation builds a fresh instance bound to the same session, then runs the body
        // directly.
        ReleaseResourcesCoroutine state = (ReleaseResourcesCoroutine) create(scope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        state.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReleaseResourcesCoroutine(session, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reads the session's resource when the body runs, not when the coroutine is built. A null
        // resource means there is nothing to close.
        Resource sharedState = session.resource;
        if (sharedState != null) {
            sharedState.close();
        }
        return Unit.INSTANCE;
    }
}
