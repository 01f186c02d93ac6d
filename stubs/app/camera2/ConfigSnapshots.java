// Stand-in for CameraX's TagBundle: the tags attached to a capture; EMPTY holds none.
package app.camera2;

import java.util.Collections;
import java.util.Map;

public final class ConfigSnapshots {
    public static final ConfigSnapshots EMPTY = new ConfigSnapshots(Collections.emptyMap());

    public final Map<String, Object> tags;

    private ConfigSnapshots(Map<String, Object> tags) {
        this.tags = tags;
    }
}
