// Stand-in for camera-pipe-integration's use-case graph context (a dependency of the capture pipeline).
package setup;

public interface GraphContext {
}
