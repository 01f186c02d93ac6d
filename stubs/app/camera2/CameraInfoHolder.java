// Stand-in for CameraX's CameraInfo of a bound camera; getInfo gives the camera selector the camera was chosen by.
package app.camera2;

public final class CameraInfoHolder {
    private final Object info;

    public CameraInfoHolder(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }
}
