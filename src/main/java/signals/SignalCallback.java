/*
 * Ignores message events and hands a non-null response, when mode is 2 and the tag is non-empty,
 * to a kind-4 DispatchRunnable together with this callback.
 */
package signals;

import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.Dj;
import com.google.android.gms.internal.ads.ae;

import tasks.DispatchRunnable;

public final class SignalCallback implements Dj {
    public final SignalManager owner;
    public final int mode;
    public final String tag;

    public SignalCallback(SignalManager owner, int mode, String tag) {
        this.owner = owner;
        this.mode = mode;
        this.tag = tag;
    }

    @Override
    public final void a(String message) {}

    @Override
    public final void b(SignalResponse response) {
        // Any other mode, a null or empty tag, or a null response drops the response with no
        // further call.
        if (response != null && this.mode == 2 && !TextUtils.isEmpty(this.tag)) {
            final Runnable task = new DispatchRunnable(4, this, response);
            // Off the main thread the task runs inline; on it, the task goes to the background executor.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                task.run();
            } else {
                ae.a.execute(task);
            }
        }
    }
}
