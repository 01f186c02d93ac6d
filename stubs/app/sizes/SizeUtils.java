// Stand-in for CameraX's SizeUtil: pixel areas of sizes.
package app.sizes;

import android.util.Size;

public final class SizeUtils {
    /** The 0x0 size. */
    public static final Size DEFAULT_SIZE = new Size(0, 0);

    private SizeUtils() {
    }

    public static int getArea(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
