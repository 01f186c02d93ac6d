// Stand-in for kotlin's SynchronizedLazyImpl (lazy { }) under the name core.ConfigKey (CameraController); the same class as lazy.ConfigKey.
package core;

import kotlin.jvm.functions.Function0;

public final class ConfigKey extends lazy.ConfigKey {
    public ConfigKey(Function0<?> initializer) {
        super(initializer);
    }
}
