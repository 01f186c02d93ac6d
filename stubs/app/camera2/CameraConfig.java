// Stand-in for CameraX's MutableOptionsBundle under the name app.camera2.CameraConfig: the same as ConfigBuilder.
package app.camera2;

public class CameraConfig extends ConfigBuilder {
}
