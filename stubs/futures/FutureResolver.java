// Stand-in for CallbackToFutureAdapter.Resolver as CompositeCallback implements it: handed the
// completer of a new future, returns a label for it.
package futures;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
