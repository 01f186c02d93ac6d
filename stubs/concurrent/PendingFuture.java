// Stand-in for Guava's ListenableFuture as Google Mobile Ads uses it; a CompletableFuture does the work.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class PendingFuture extends CompletableFuture<Object> {
}
