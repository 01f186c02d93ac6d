// Stand-in for CameraX's SurfaceProcessorNode, for its OutConfig: one output of a processing node.
package androidx.camera.core.processing;

public class SurfaceProcessorNode {
    public static class OutConfig {
    }
}
