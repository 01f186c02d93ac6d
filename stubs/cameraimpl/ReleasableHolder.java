// Stand-in for a CameraX ImageReaderProxy wrapper whose images are handed to an image-available listener.
package cameraimpl;

import app.camera2.ImageReaderSource;

public interface ReleasableHolder extends ImageReaderSource {
}
