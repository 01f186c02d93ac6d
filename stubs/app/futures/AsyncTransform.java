// Stand-in for CameraX's AsyncFunction: transforms a value into a future of the result.
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTransform {
    ListenableFuture<Object> apply(Object input) throws Exception;
}
