// Stand-in for the CameraX ImageReaderProxy that app.channel.ChannelHandler wraps (the inner reader):
// the same interface as app.camera2.ImageReaderSource, under the name ChannelHandler casts to.
package camera;

import app.camera2.ImageReaderSource;

public interface ListenerHolder extends ImageReaderSource {
}
