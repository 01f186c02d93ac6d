// Stand-in for camera-pipe's image reader, as an image-available listener receives it.
package capture;

import camerax.ImageProxy;

public interface FrameReader {
    /** The newest image, or null when there is none; older pending images are closed. */
    ImageProxy acquireLatestImage();
}
