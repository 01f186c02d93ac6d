// Stand-in for CameraX's CameraRepository.deinit resolver (kind 19): keeps the completer of the
// deinit future as the repository's release completer.
package proxy;

import androidx.camera.core.impl.CameraRepository;
import completer.CompletionCallback;
import messaging.ResultHandler;

public class DeferredTask implements ResultHandler {
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public Object shutdown(CompletionCallback completer) {
        CameraRepository holder = (CameraRepository) target;
        synchronized (holder.lock) {
            holder.releaseCompleter = completer;
        }
        return "CameraRepository-deinit";
    }
}
