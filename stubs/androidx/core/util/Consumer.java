// Stand-in for androidx.core's Consumer, as CameraX hands a SurfaceRequest.Result or SurfaceOutput events to it.
package androidx.core.util;

public interface Consumer {
    void accept(Object value);
}
