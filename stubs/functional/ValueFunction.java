// Stand-in for androidx.arch.core's Function (apply), a supertype of CompositeCallback.
package functional;

public interface ValueFunction {
    Object apply(Object input);
}
