// Stand-in for the barcode-scanner Flutter plugin's scanner (Kotlin, not a Maven artifact): finishing a frame.
package scanning;

import android.graphics.Bitmap;

import camera.WrappedImage;
import runtime.FlowPair;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScannerController {
    /** Finishes a frame once: recycles the bitmap converted from it, if any, and closes the image. */
    public static void finishFrame(AtomicBoolean finished, FlowPair bitmap, WrappedImage image) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        if (bitmap.value instanceof Bitmap) {
            ((Bitmap) bitmap.value).recycle();
        }
        image.close();
    }
}
