// Stand-in for CameraX's StreamSpec: the stream a use case was attached with.
package androidx.camera.core.impl;

public class StreamSpec {
}
