// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name Z4.g_2:
// i = create (a fresh instance bound to a continuation), k = invokeSuspend (the body).
package Z4;

import X4.d_2;

public abstract class g_2 implements d_2 {
    /** arity and completion are the lambda's; nothing reads them back. */
    protected g_2(int arity, d_2 completion) {
    }

    public abstract d_2 i(d_2 completion, Object value);

    public abstract Object k(Object result);
}
