package app.camera;

import androidx.camera.camera2.pipe.integration.impl.UseCaseCameraRequestControl;

public interface TorchControl {
    void reset();
    /**
     * Takes the use-case camera's request control (a UseCaseCameraRequestControl), not a TorchMode.
     */
    void setMode(UseCaseCameraRequestControl mode);
}
