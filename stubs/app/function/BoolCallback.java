// Stand-in for kotlin.jvm.functions.Function1 under the name app.function.BoolCallback (ListFunction).
package app.function;

public interface BoolCallback {
    Object invoke(Object p1);
}
