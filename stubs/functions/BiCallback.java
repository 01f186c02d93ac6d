// Stand-in for kotlin.jvm.functions.Function2 under the name functions.BiCallback (ResultHandler, Function2Impl).
package functions;

public interface BiCallback {
    Object invoke(Object p1, Object p2);
}
