// Stand-in for CameraX's MutableOptionsBundle under the name app.camera2.CameraConfig: the same as ConfigBuilder, with insertOption.
package app.camera2;

public class CameraConfig extends ConfigBuilder {
    public void insertOption(Object key, Object value) {
        put(key, value);
    }
}
