// Stand-in for camera-pipe-integration's still-capture request control: its coroutine threads and the suspend submit of a pending request. No camera runs here: execute keeps the request and completes at once.
package app.camera;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class SessionController {
    public final Threads threads = new Threads();
    public final List<Object> submitted = new ArrayList<>();

    /** The suspend submit of a request (compiled form: the continuation is the last argument); returns Unit. */
    public static Object execute(SessionController owner, Object request, Object options, Object continuation) {
        synchronized (owner.submitted) {
            owner.submitted.add(request);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** camera-pipe's UseCaseThreads: the scope its coroutines run in. */
    public static class Threads {
        public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }
}
