// Stand-in for the barcode scanner plugin's scanner (CameraX + ML Kit) as its analyzer reads it.
package scanning;

import android.graphics.Bitmap;
import android.media.Image;

import camera.WrappedImage;
import camera.lifecycle.BoundCamera;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import options.DetectionSpeed;
import runtime.FlowPair;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScannerController {
    /** Turns a camera image into an ML Kit InputImage. */
    public interface ImageConverter {
        Object toInputImage(Image image, int rotationDegrees);
    }

    public DetectionSpeed detectionSpeed = DetectionSpeed.NORMAL;
    public ErrorCallback errorCallback;
    public boolean busy;
    public long detectionTimeout;
    public boolean useBitmap;
    public ImageConverter imageConverter;
    public BarcodeScanner barcodeScanner;
    public BoundCamera camera;

    /** Ends a frame once: the transformed bitmap (if any) is recycled and the image closed. */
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
