// Stand-in for a CameraX ImageReaderProxy wrapper whose images are handed to an image-available listener.
package cameraimpl;

import androidx.camera.core.impl.ImageReaderProxy;

public interface ReleasableHolder extends ImageReaderProxy {
}
