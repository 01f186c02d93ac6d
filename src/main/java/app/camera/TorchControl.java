package app.camera;

import cameracore.SessionState;

public interface TorchControl {
    void reset();
    /**
     * Takes the use-case camera's request control (a SessionState), not a TorchMode.
     */
    void setMode(SessionState mode);
}
