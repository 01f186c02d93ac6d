// Stand-in for camera-pipe-integration's PipeCameraPresenceSource as fetchData uses it: the
// coroutine scope it runs in and the camera ids it currently sees.
package androidx.camera.camera2.pipe.integration.adapter;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public class PipeCameraPresenceSource {
    public final CoroutineScope coroutineScope;
    public final List<String> cameraIds = new ArrayList<>();

    public PipeCameraPresenceSource(CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }
}
