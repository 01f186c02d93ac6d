/*
 * Drives ModernAsyncTask through DispatchCallable. Kind 3 runs the task's worker, marks the task
 * invoked or cancelled, and posts a result to the main looper even when the worker throws. Kind 2
 * runs a Runnable and returns null.
 */
package signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.loader.content.ModernAsyncTask;
import androidx.core.os.OperationCanceledException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** DispatchCallable as ModernAsyncTask's worker (kind 3) and as a Runnable adapter (kind 2). */
@RunWith(RobolectricTestRunner.class)
public class LoaderWorkerTest {
    /**
     * Collects the results handed to onPostExecute, in the order the main looper delivers them.
     */
    private final List<Object> posted = new ArrayList<>();

    private ModernAsyncTask task(ModernAsyncTask.Worker worker) {
        ModernAsyncTask task = new ModernAsyncTask() {
            @Override
            protected void onPostExecute(Object result) {
                posted.add(result);
            }
        };
        task.worker = worker;
        return task;
    }

    @Test
    public void workerRunsWorkAndPostsEvenWhenItFails() {
        ModernAsyncTask done = task(() -> "loaded");
        // call() returns null although the worker returns "loaded", and the task ends invoked but
        // not cancelled.
        assertNull(new DispatchCallable(done, 3).call());
        assertTrue(done.taskInvoked.get());
        assertFalse(done.cancelled.get());

        ModernAsyncTask failing = task(() -> {
            throw new IllegalStateException("load");
        });
        // A worker failure is rethrown to the caller and leaves the task marked cancelled.
        assertThrows(IllegalStateException.class, () -> new DispatchCallable(failing, 3).call());
        assertTrue(failing.cancelled.get());

        ModernAsyncTask cancelled = task(() -> {
            throw new OperationCanceledException();
        });
        // When the task is already cancelled, OperationCanceledException is swallowed and call()
        // yields null.
        cancelled.cancelled.set(true);
        assertNull(new DispatchCallable(cancelled, 3).call());

        // The posts run only once the main looper is idled. All three tasks post, the failing one
        // included, and each posts null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(null, null, null), posted);
    }

    @Test
    public void runnableIsCalledAsCallable() {
        boolean[] ran = {false};
        // The cast makes the lambda a Runnable, which kind 2 runs before returning null.
        assertNull(new DispatchCallable((Runnable) () -> ran[0] = true, 2).call());
        assertTrue(ran[0]);
    }
}
