// Stand-in for camera-pipe-integration's ComboRequestListener (a dependency of the capture pipeline).
package app.camera;

public interface RequestListenerGroup {
}
