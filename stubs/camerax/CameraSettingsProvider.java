// Stand-in for CameraX's CameraXConfig.Provider: gives the configuration CameraX starts with.
package camerax;

public interface CameraSettingsProvider {
    CameraSettings getCameraXConfig();
}
