// Stand-in for CameraX's SurfaceConfig: a stream's format class, size class and stream use case.
package androidx.camera.core.impl;

import android.util.Size;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SurfaceConfig {
    /** The default stream use case (StreamUseCase.DEFAULT). */
    public static final StreamUseCase defaultSpec = new StreamUseCase(0);

    /** Image format codes mapped to their format class. */
    public static final Map<Integer, ConfigType> FORMATS = new HashMap<>();

    /** The fixed-size classes, in the order a size is matched against them. */
    public static final List<ConfigSize> RESOLUTIONS = Arrays.asList(
            ConfigSize.VGA, ConfigSize.X_VGA, ConfigSize.S720P_16_9, ConfigSize.S1080P_4_3,
            ConfigSize.S1080P_16_9, ConfigSize.S1440P_4_3, ConfigSize.S1440P_16_9, ConfigSize.UHD);

    static {
        FORMATS.put(android.graphics.ImageFormat.PRIVATE, ConfigType.PRIV);
        FORMATS.put(android.graphics.ImageFormat.YUV_420_888, ConfigType.YUV);
    }

    public final ConfigType type;
    public final ConfigSize size;
    public final StreamUseCase streamUseCase;

    public SurfaceConfig(ConfigType type, ConfigSize size, StreamUseCase streamUseCase) {
        this.type = type;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }

    // CameraX's SurfaceConfig.ConfigType: the stream format classes used by the stream-combination tables.
    public enum ConfigType {
        PRIV,
        YUV
    }

    // CameraX's SurfaceConfig.ConfigSize: the size classes of a stream; the named fixed sizes carry their pixel size.
    public enum ConfigSize {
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

        ConfigSize(int width, int height) {
            this.size = width == 0 ? null : new Size(width, height);
        }

        /** The fixed size of this class, or null where the size depends on the device. */
        public Size getSize() {
            return size;
        }
    }

    // CameraX's SurfaceConfig.ConfigSource: which table a stream size is checked against.
    public enum ConfigSource {
        CAPTURE_SESSION_TABLES,
        FEATURE_COMBINATION_TABLE
    }
}
