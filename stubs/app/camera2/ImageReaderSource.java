// Stand-in for CameraX's ImageReaderProxy.
package app.camera2;

public interface ImageReaderSource {
}
