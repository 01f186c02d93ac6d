/*
 * Provides one static, insertion-ordered, raw-typed map of camera instances.
 */
package camera.lifecycle;

import java.util.LinkedHashMap;

public abstract class CameraInstanceRegistry {
    public static final LinkedHashMap cameraInstances = new LinkedHashMap<>();
}
