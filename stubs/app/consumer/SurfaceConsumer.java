// Stand-in for androidx.core's Consumer of CameraX SurfaceOutput events.
package app.consumer;

public interface SurfaceConsumer {
    void accept(Object event);
}
