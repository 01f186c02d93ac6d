// Stand-in for a kotlinx-coroutines continuation or CompletableDeferred that receives a value or an error.
package jobs;

public interface Observer {
    void onNext(Object value);

    void onError(Throwable error);
}
