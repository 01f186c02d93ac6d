// Stand-in for CameraX camera2's SmallDisplaySizeQuirk (a device quirk); only its class is used.
package androidx.camera.camera2.internal.compat.quirk;

public final class SmallDisplaySizeQuirk {
}
