// Stand-in for CameraX's SizeUtil: pixel areas of sizes.
package androidx.camera.core.internal.utils;

import android.util.Size;

public final class SizeUtil {
    /** The 0x0 size. */
    public static final Size RESOLUTION_ZERO = new Size(0, 0);

    private SizeUtil() {
    }

    public static int getArea(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
