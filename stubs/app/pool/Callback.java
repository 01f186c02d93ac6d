// Stand-in for androidx.core's Consumer as CameraX hands a SurfaceRequest.Result to it.
package app.pool;

public interface Callback {
    void accept(Object value);
}
