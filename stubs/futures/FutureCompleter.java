// Stand-in for CallbackToFutureAdapter.Completer under the name CompositeCallback uses; the same
// thing as futures.Completer.
package futures;

public interface FutureCompleter extends Completer {
}
