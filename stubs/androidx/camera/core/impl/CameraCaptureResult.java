// Stand-in for CameraX's CameraCaptureResult: the auto-focus, auto-exposure and white-balance states of a frame.
package androidx.camera.core.impl;

import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;

public interface CameraCaptureResult {
    AfState getAfState();

    AeState getAeState();

    AwbState getAwbState();
}
