// Stand-in for camera-pipe-integration's VideoUsageControl (a dependency of the capture pipeline).
package androidx.camera.camera2.pipe.integration.impl;

public interface VideoUsageControl {
}
