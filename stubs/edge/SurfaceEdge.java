// Stand-in for CameraX's SurfaceEdge: a stream between two processing nodes.
package edge;

public class SurfaceEdge {
}
