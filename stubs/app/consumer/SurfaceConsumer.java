// Stand-in for androidx.core's Consumer of CameraX SurfaceOutput events; the same interface as app.pool.Callback.
package app.consumer;

public interface SurfaceConsumer extends app.pool.Callback {
}
