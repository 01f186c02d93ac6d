// Stand-in for camera-pipe-integration's CameraX config adapter (a dependency of the capture pipeline).
package config;

public interface ConfigAdapter {
}
