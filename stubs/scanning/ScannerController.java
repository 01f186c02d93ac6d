// Stand-in for the barcode scanner plugin's scanner (CameraX + ML Kit) as its analyzer reads it;
// the plugin sets the callbacks that take results and errors to the Dart side.
package scanning;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.camera.core.SettableImageProxy;
import androidx.camera.lifecycle.LifecycleCamera;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import options.DetectionSpeed;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScannerController {
    /** Turns a camera image into an ML Kit InputImage. */
    public interface ImageConverter {
        Object toInputImage(Image image, int rotationDegrees);
    }

    /** Takes a frame's barcodes to the Dart side. */
    public interface ResultCallback {
        void onResult(Object barcodes);
    }

    public DetectionSpeed detectionSpeed = DetectionSpeed.NORMAL;
    public ErrorCallback errorCallback;
    public ResultCallback resultCallback;
    public boolean busy;
    public long detectionTimeout;
    public boolean useBitmap;
    public ImageConverter imageConverter = InputImage::fromMediaImage;
    public BarcodeScanner barcodeScanner;
    public LifecycleCamera camera;

    /** Ends a frame once: the transformed bitmap (if any) is recycled and the image closed. */
    public static void finishFrame(AtomicBoolean finished, Ref.ObjectRef bitmap, SettableImageProxy image) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        if (bitmap.element instanceof Bitmap) {
            ((Bitmap) bitmap.element).recycle();
        }
        image.close();
    }
}
