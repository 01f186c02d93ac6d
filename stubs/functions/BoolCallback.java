// Stand-in for kotlin.jvm.functions.Function1 under the name functions.BoolCallback (autofill side: UnlockCallback, CallbackDispatcher, the auth activity's unlock callbacks).
package functions;

public interface BoolCallback {
    Object invoke(Object p1);
}
