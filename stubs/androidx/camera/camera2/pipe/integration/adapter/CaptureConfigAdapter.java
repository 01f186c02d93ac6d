// Stand-in for camera-pipe-integration's CaptureConfigAdapter (a dependency of the capture pipeline).
package androidx.camera.camera2.pipe.integration.adapter;

public interface CaptureConfigAdapter {
}
