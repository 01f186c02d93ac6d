// Stand-in for CameraX's SurfaceConfig.ConfigSize: the size classes of a stream; the named fixed sizes carry their pixel size.
package app.camera2;

import android.util.Size;

public enum VideoResolution {
    VGA(640, 480),
    X_VGA(1024, 768),
    S720P_16_9(1280, 720),
    S1080P_4_3(1440, 1080),
    S1080P_16_9(1920, 1080),
    S1440P_4_3(1920, 1440),
    S1440P_16_9(2560, 1440),
    UHD(3840, 2160),
    PREVIEW(0, 0),
    RECORD(0, 0),
    MAXIMUM(0, 0),
    MAXIMUM_4_3(0, 0),
    MAXIMUM_16_9(0, 0),
    ULTRA_MAXIMUM(0, 0),
    NOT_SUPPORT(0, 0);

    private final Size size;

    VideoResolution(int width, int height) {
        this.size = width == 0 ? null : new Size(width, height);
    }

    /** The fixed size of this class, or null where the size depends on the device. */
    public Size getSize() {
        return size;
    }
}
