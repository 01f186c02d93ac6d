// Stand-in for Guava's ListenableFuture as CameraX's futures return it.
package app.futures;

import java.util.concurrent.Future;

public interface ListenableResult extends Future<Object> {
}
