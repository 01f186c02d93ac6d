// Stand-in for androidx.arch.core's Function (apply), a supertype of CompositeCallback; the same interface as app.functions.Transform.
package functional;

public interface ValueFunction extends app.functions.Transform {
}
