// Stand-in for CameraX's StreamSharingConfig; only imported (ValueAdapter).
package app.streamsharing;

public class StreamSharingConfig {
}
