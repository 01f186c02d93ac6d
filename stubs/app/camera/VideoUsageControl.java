// Stand-in for camera-pipe-integration's VideoUsageControl (a dependency of the capture pipeline).
package app.camera;

public interface VideoUsageControl {
}
