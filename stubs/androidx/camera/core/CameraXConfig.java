// Stand-in for CameraX's CameraXConfig: the configuration CameraX is initialised with; its Provider
// gives the configuration CameraX starts with.
package androidx.camera.core;

public class CameraXConfig {
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
