// Stand-in for the value class AppConfigKeys gives its option (CameraX's capture-request
// configurator); used only as a class literal.
package camera;

public class Strings {
}
