// Stand-in for CameraX's DeferrableSurface: a Surface handed out through a future, with a use count and a close state; no camera runs here.
package androidx.camera.core.impl;

import android.util.Log;
import android.view.Surface;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static final AtomicInteger usedCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();

    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    /** Completes once the surface is closed and no longer in use. */
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    private final CompletableFuture<Surface> surface;

    public DeferrableSurface(CompletableFuture<Surface> surface) {
        this.surface = surface;
        totalCount.incrementAndGet();
    }

    /** The surface; a closed item gives a failed future. */
    public CompletableFuture<Surface> sizeValue() {
        synchronized (lock) {
            if (closed) {
                return CompletableFuture.failedFuture(new IllegalStateException("DeferrableSurface already closed."));
            }
            return surface;
        }
    }

    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            if (useCount == 0) {
                terminationFuture.complete(null);
            }
        }
    }

    /** Drops one use; the last use of a closed item terminates it. */
    public void release() {
        synchronized (lock) {
            if (useCount == 0) {
                throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
            }
            useCount--;
            if (useCount == 0 && closed) {
                terminationFuture.complete(null);
            }
        }
    }

    public void logSurfaceCount(int used, int total, String message) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
