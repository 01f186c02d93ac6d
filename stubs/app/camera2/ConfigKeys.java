// Stand-in for CameraX's TargetConfig option keys: the use case's target class and target name.
package app.camera2;

public final class ConfigKeys {
    public static final String TARGET_CLASS = "camerax.core.target.class";
    public static final String TARGET_NAME = "camerax.core.target.name";

    private ConfigKeys() {
    }
}
