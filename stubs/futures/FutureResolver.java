// Stand-in for CallbackToFutureAdapter.Resolver as CompositeCallback implements it.
package futures;

public interface FutureResolver {
}
