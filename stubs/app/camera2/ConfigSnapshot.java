// Stand-in for CameraX's OptionsBundle: an unmodifiable copy of a configuration's options.
package app.camera2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigSnapshot {
    public final Map<Object, Object> options;

    private ConfigSnapshot(Map<Object, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    public static ConfigSnapshot from(ConfigBuilder builder) {
        return new ConfigSnapshot(builder.options);
    }
}
