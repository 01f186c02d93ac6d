// Stand-in for androidx.core's Consumer as CameraX takes it for a SurfaceRequest result.
package app.pool;

public interface Callback {
    void accept(Object value);
}
