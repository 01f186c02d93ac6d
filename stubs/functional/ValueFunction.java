// Stand-in for androidx.arch.core's Function (apply), a supertype of CompositeCallback; the same interface as androidx.arch.core.util.Function.
package functional;

public interface ValueFunction extends androidx.arch.core.util.Function {
}
