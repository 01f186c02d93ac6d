// Stand-in for camera-pipe's presence fetch (a suspend lambda): completes the future with the
// camera ids the presence source sees.
package camerapipe;

import futures.FutureCompleter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchPresenceTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CameraIdFlow flow;
    public final FutureCompleter completer;

    public FetchPresenceTask(CameraIdFlow flow, FutureCompleter completer, Continuation<?> continuation) {
        this.flow = flow;
        this.completer = completer;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        completer.onSuccess(new ArrayList<>(flow.cameraIds));
        return kotlin.Unit.INSTANCE;
    }
}
