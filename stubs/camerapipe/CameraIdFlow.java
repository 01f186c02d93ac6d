// Stand-in for camera-pipe's camera-presence source as fetchData uses it: the coroutine scope it
// runs in and the camera ids it currently sees.
package camerapipe;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public class CameraIdFlow {
    public final CoroutineScope scope;
    public final List<String> cameraIds = new ArrayList<>();

    public CameraIdFlow(CoroutineScope scope) {
        this.scope = scope;
    }
}
