// Stand-in for the barcode scanner plugin's success handler of one frame: hands the barcodes the
// scan found to the controller's result callback (the frame itself is closed by the completion listener).
package scanning;

import androidx.camera.core.SettableImageProxy;
import com.google.mlkit.vision.common.InputImage;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.atomic.AtomicBoolean;

public class BarcodeResultHandler {
    public final ScannerController controller;

    public BarcodeResultHandler(ScannerController controller, SettableImageProxy image, InputImage inputImage, AtomicBoolean finished, Ref.ObjectRef bitmap) {
        this.controller = controller;
    }

    public void handle(Object result) {
        controller.resultCallback.onResult(result);
    }
}
