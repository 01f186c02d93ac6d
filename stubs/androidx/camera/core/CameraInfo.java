// Stand-in for CameraX's CameraInfo of a bound camera; getInfo gives the camera selector the camera was chosen by.
package androidx.camera.core;

public final class CameraInfo {
    private final Object info;

    public CameraInfo(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }
}
