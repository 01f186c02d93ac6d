package app.camera;

public interface TorchControl {
    void reset();
    /**
     * Takes a CameraMode, not a TorchMode.
     */
    void setMode(CameraMode mode);
}
