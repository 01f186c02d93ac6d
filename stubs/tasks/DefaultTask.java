// Stand-in for Play services' Task implementation: a task made complete with a result or an
// exception; each listener added runs once on its executor.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.util.concurrent.Executor;

public class DefaultTask implements TaskHandle {
    public final Object result;
    public final Exception exception;

    public DefaultTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public DefaultTask addSuccessListener(Executor executor, OnSuccessListener listener) {
        if (exception == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public DefaultTask addFailureListener(Executor executor, OnFailureListener listener) {
        if (exception != null) {
            executor.execute(() -> listener.onFailure(exception));
        }
        return this;
    }

    public DefaultTask addCompleteListener(Executor executor, CompleteListener listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }
}
