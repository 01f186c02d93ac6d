// Stand-in for CameraX's StreamSharingConfig; only imported (ValueAdapter).
package androidx.camera.core.streamsharing;

public class StreamSharingConfig {
}
