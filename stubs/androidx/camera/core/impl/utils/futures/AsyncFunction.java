// Stand-in for CameraX's AsyncFunction: transforms a value into a future of the result.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture<Object> apply(Object input) throws Exception;
}
