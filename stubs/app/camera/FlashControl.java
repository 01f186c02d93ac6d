// Stand-in for camera-pipe-integration's FlashControl (a dependency of the capture pipeline).
package app.camera;

public interface FlashControl {
}
