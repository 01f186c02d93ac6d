// Stand-in for CallbackToFutureAdapter.Resolver as ValueAdapter declares it; ValueAdapter has no methods, so it declares none.
package app.future;

public interface FutureResolver {
}
