// Stand-in for androidx.loader's ModernAsyncTask (what its worker Callable uses): the cancel and invoked flags, the
// background work and the hand-off of the result to the main thread.
package androidx.loader.content;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class ModernAsyncTask {
    public interface Worker {
        Object doWork();
    }

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public Worker worker;

    /** Delivers the result to onPostExecute on the main thread. */
    public void postResult(Object result) {
        new Handler(Looper.getMainLooper()).post(() -> onPostExecute(result));
    }

    protected void onPostExecute(Object result) {
    }
}
