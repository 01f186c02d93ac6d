// Stand-in for camera-pipe-integration's use-case camera state provider (a dependency of the capture pipeline).
package inject;

public interface StateProvider {
}
