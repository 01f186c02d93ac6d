// Stand-in for camera-pipe-integration's FlashControl (a dependency of the capture pipeline).
package androidx.camera.camera2.pipe.integration.impl;

public interface FlashControl {
}
