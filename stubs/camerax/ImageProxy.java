// Stand-in for CameraX's ImageProxy as camera-pipe's reader hands it out: its info, and close.
package camerax;

import androidx.camera.core.ImageInfo;

public interface ImageProxy {
    ImageInfo getInfo();

    void close();
}
