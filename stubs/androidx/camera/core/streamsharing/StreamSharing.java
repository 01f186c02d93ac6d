// Stand-in for CameraX's StreamSharing use case; used as the target class of its config (ValueAdapter).
package androidx.camera.core.streamsharing;

public class StreamSharing {
}
