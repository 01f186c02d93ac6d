// Stand-in for camera-pipe's presence fetch (a suspend lambda): completes the future with the
// camera ids the presence source sees.
package camerapipe;

import androidx.camera.camera2.pipe.integration.adapter.PipeCameraPresenceSource;
import futures.FutureCompleter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchPresenceTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PipeCameraPresenceSource presenceSource;
    public final FutureCompleter completer;

    public FetchPresenceTask(PipeCameraPresenceSource presenceSource, FutureCompleter completer, Continuation<?> continuation) {
        this.presenceSource = presenceSource;
        this.completer = completer;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        completer.onSuccess(new ArrayList<>(presenceSource.cameraIds));
        return kotlin.Unit.INSTANCE;
    }
}
