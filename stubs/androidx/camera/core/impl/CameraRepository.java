// Stand-in for CameraX's CameraRepository: the cameras by id, those being released, and the
// deinit future with its completer.
package androidx.camera.core.impl;

import app.camera2.CallbackHolder;
import completer.CompletionCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CameraRepository {
    public final Object lock = new Object();
    public final Map<String, CallbackHolder> entries = new LinkedHashMap<>();
    public final Set<CallbackHolder> released = new HashSet<>();
    public ListenableFuture<Object> pending;
    public CompletionCallback releaseCompleter;
}
