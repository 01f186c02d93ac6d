// Stand-in for CallbackToFutureAdapter.Completer: completes its future with a value, an error or a
// cancellation.
package futures;

public interface Completer {
    void onSuccess(Object value);

    void onError(Throwable error);

    void onCancel();
}
