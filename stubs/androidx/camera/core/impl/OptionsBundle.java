// Stand-in for CameraX's OptionsBundle: an unmodifiable copy of a configuration's options.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionsBundle {
    public final Map<Object, Object> options;

    private OptionsBundle(Map<Object, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    public static OptionsBundle from(MutableOptionsBundle builder) {
        return new OptionsBundle(builder.options);
    }
}
