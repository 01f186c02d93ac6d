// Stand-in for a CameraX camera-control request (a capture config) handed to the camera's control.
package androidx.camera.core.impl;

public class CaptureConfig {
}
