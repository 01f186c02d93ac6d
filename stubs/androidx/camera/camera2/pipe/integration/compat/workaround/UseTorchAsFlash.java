// Stand-in for camera-pipe-integration's UseTorchAsFlash workaround (a dependency of the capture pipeline).
package androidx.camera.camera2.pipe.integration.compat.workaround;

public interface UseTorchAsFlash {
}
