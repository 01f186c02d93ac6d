// Stand-in for CameraX's TargetConfig option keys under the name ValueAdapter uses; the same keys
// as app.camera2.ConfigKeys.
package app.target;

import app.camera2.ConfigKeys;

public final class TargetConfig {
    public static final Object OPTION_TARGET_CLASS = ConfigKeys.TARGET_CLASS;
    public static final Object OPTION_TARGET_NAME = ConfigKeys.TARGET_NAME;

    private TargetConfig() {
    }
}
