// Stand-in for CallbackToFutureAdapter.Completer: completes the future it belongs to.
package completer;

public interface CompletionCallback {
    void complete(Object value);
}
