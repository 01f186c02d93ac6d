// Stand-in for CameraX's DeviceQuirks: the quirks of the device the app runs on. The quirk list is
// per device model and no camera device is modelled here, so no quirk applies.
package androidx.camera.camera2.internal.compat.quirk;

public final class DeviceQuirks {
    private DeviceQuirks() {
    }

    /** The loaded quirk of this class, or null when the device has none. */
    public static <T> T get(Class<T> quirkClass) {
        return null;
    }
}
