// Stand-in for camera-pipe-integration's UseCaseGraphContext (a dependency of the capture pipeline).
package androidx.camera.camera2.pipe.integration.config;

public interface UseCaseGraphContext {
}
