// Stand-in for the barcode scanner plugin's failure handler of one frame: ends the frame and
// passes the message to the error callback, as the analyzer does for its own failures.
package scanning;

import androidx.camera.core.SettableImageProxy;
import kotlin.jvm.internal.Ref;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScanFailureHandler implements OnFailureListener {
    public final ScannerController controller;
    public final AtomicBoolean finished;
    public final Ref.ObjectRef bitmap;
    public final SettableImageProxy image;

    public ScanFailureHandler(ScannerController controller, AtomicBoolean finished, Ref.ObjectRef bitmap, SettableImageProxy image) {
        this.controller = controller;
        this.finished = finished;
        this.bitmap = bitmap;
        this.image = image;
    }

    @Override
    public void onFailure(Exception exception) {
        ScannerController.finishFrame(finished, bitmap, image);
        String message = exception.getLocalizedMessage();
        controller.errorCallback.onError(message == null ? exception.toString() : message);
    }
}
