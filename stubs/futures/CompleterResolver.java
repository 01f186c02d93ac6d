// Stand-in for CallbackToFutureAdapter.Resolver as camera.DispatchingTask implements it: handed the
// completer of a new future, returns a label for it.
package futures;

public interface CompleterResolver {
    Object startInit(Completer completer);
}
