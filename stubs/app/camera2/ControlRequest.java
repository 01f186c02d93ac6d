// Stand-in for a CameraX camera-control request (a capture config) handed to the camera's control.
package app.camera2;

public class ControlRequest {
}
