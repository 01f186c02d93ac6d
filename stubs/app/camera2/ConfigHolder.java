// Stand-in for CameraX's CameraCaptureResult: the auto-focus, auto-exposure and white-balance states of a frame.
package app.camera2;

import capture.AeState;
import capture.AfState;
import capture.AwbState;

public interface ConfigHolder {
    AfState getAfState();

    AeState getAeState();

    AwbState getAwbState();
}
