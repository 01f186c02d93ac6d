// Stand-in for CameraX's capture-callback executor wrapper base (camera2 CameraCaptureSessionCompat).
package app.camera2;

public class CaptureSequenceHolder {
}
