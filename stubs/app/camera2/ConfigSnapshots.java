// Stand-in for CameraX's TagBundle: the tags attached to a capture; EMPTY holds none.
package app.camera2;

public final class ConfigSnapshots {
    public static final ConfigSnapshots EMPTY = new ConfigSnapshots();

    private ConfigSnapshots() {
    }
}
