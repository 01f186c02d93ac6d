// Stand-in for CameraX's SurfaceEdge: a stream between two processing nodes.
package androidx.camera.core.processing;

public class SurfaceEdge {
}
