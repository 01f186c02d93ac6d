// Stand-in for androidx.core's Consumer of CameraX SurfaceOutput events; the same interface as androidx.core.util.Consumer.
package app.consumer;

public interface SurfaceConsumer extends androidx.core.util.Consumer {
}
