// Stand-in for CameraX's SurfaceConfig: a stream's format class, size class and stream use case.
package app.camera2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SpecHolder {
    /** The default stream use case (StreamUseCase.DEFAULT). */
    public static final RangeSpec defaultSpec = new RangeSpec(0);

    /** Image format codes mapped to their format class. */
    public static final Map<Integer, ImageFormat> FORMATS = new HashMap<>();

    /** The fixed-size classes, in the order a size is matched against them. */
    public static final List<VideoResolution> RESOLUTIONS = Arrays.asList(
            VideoResolution.VGA, VideoResolution.X_VGA, VideoResolution.S720P_16_9, VideoResolution.S1080P_4_3,
            VideoResolution.S1080P_16_9, VideoResolution.S1440P_4_3, VideoResolution.S1440P_16_9, VideoResolution.UHD);

    static {
        FORMATS.put(android.graphics.ImageFormat.PRIVATE, ImageFormat.PRIV);
        FORMATS.put(android.graphics.ImageFormat.YUV_420_888, ImageFormat.YUV);
    }

    public final ImageFormat type;
    public final VideoResolution size;
    public final RangeSpec streamUseCase;

    public SpecHolder(ImageFormat type, VideoResolution size, RangeSpec streamUseCase) {
        this.type = type;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }
}
