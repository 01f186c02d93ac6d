// Stand-in for CameraX's CameraCaptureResult: the auto-focus, auto-exposure and white-balance states of a frame.
package app.camera2;

import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;

public interface ConfigHolder {
    AfState getAfState();

    AeState getAeState();

    AwbState getAwbState();
}
