// Stand-in for CameraX's capture-request configurator, the value class of AppConfigKeys' option;
// used only as a class literal.
package camera;

public interface CaptureRequestConfigurator {
}
