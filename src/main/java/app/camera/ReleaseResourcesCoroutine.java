package app.camera;

import X4.d_2;
import Z4.g_2;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseResourcesCoroutine extends g_2 implements Function2 {

    public final Session session;

    public ReleaseResourcesCoroutine(Session session, d_2 continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // Each invocation builds a fresh instance bound to the same session, then runs the body
        // directly.
        ReleaseResourcesCoroutine state = (ReleaseResourcesCoroutine) i((d_2) continuationArg, scope);
        Unit unit = Unit.INSTANCE;
        state.k(unit);
        return unit;
    }

    @Override
    public final d_2 i(d_2 continuation, Object value) {
        return new ReleaseResourcesCoroutine(session, continuation);
    }

    @Override
    public final Object k(Object result) {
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
