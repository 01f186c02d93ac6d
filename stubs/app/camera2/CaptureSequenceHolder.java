// Stand-in for CameraX's capture-callback executor wrapper, the base of app.presence.CaptureProgressHolder.
package app.camera2;

public class CaptureSequenceHolder {
}
