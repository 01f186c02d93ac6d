// Stand-in for the ListenableFuture of CameraX's ProcessCameraProvider.getInstance: a future with listeners run on an executor.
package app.future;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ProviderFuture extends CompletableFuture<Object> {
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
