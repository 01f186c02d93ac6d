// Stand-in for CameraX's initInternal attempt: no camera device exists here, so there is nothing to
// set up and the attempt completes the init future at once.
package cameraimpl;

import android.content.Context;

import futures.Completer;

import java.util.concurrent.Executor;

public class InitTask implements Runnable {
    public final Completer completer;

    public InitTask(CameraSession cameraSession, Context context, Executor executor, int attempt, Completer completer, long startMs) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.onSuccess(null);
    }
}
