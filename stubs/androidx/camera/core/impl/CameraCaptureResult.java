// Stand-in for CameraX's CameraCaptureResult: the auto-focus, auto-exposure and white-balance states of a frame.
package androidx.camera.core.impl;

import capture.AeState;
import capture.AfState;
import capture.AwbState;

public interface CameraCaptureResult {
    AfState getAfState();

    AeState getAeState();

    AwbState getAwbState();
}
