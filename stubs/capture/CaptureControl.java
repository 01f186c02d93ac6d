// Stand-in for CameraX's CameraControl, as a bound camera hands it out.
package capture;

public interface CaptureControl {
}
