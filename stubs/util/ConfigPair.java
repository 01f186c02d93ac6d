// Stand-in for CameraX's ConfigPair: a use case's extended config and the camera's default config.
package util;

public final class ConfigPair {
    public final Object first;
    public final Object second;

    public ConfigPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
