// Stand-in for kotlin.jvm.functions.Function1 under the name callbacks.BoolCallback (camera side: BaseLambda, DispatchLambda, CompositeCallback).
package callbacks;

public interface BoolCallback {
    Object invoke(Object p1);
}
