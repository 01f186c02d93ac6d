// Stand-in for a Kotlin `suspend (T) -> T` in its compiled form: (value, continuation) -> result or
// COROUTINE_SUSPENDED.
package app.functions;

import kotlin.jvm.functions.Function2;

public interface SuspendTransform extends Function2<Object, Object, Object> {
}
