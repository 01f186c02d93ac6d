// Stand-in for the MethodChannel.Result that the engine hands a handler: it keeps the one reply
// (success value, error or notImplemented) for the caller playing the Dart side to read. Built
// around another result (delegate), it is a plugin's main-thread wrapper instead: each reply is
// posted to the main looper and handed on there.
package app.channel2;

import android.os.Handler;
import android.os.Looper;

import app.camera.TaskRunnable;
import io.flutter.plugin.common.MethodChannel;

public class MethodResultWrapper implements MethodChannel.Result {
    public final Object delegate;
    public boolean replied;
    public boolean notImplemented;
    public Object result;
    public String errorCode;
    public String errorMessage;

    public MethodResultWrapper(Object delegate) {
        this.delegate = delegate;
    }

    private void reply() {
        if (replied) {
            throw new IllegalStateException("Reply already submitted");
        }
        replied = true;
    }

    @Override
    public void success(Object result) {
        if (delegate != null) {
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(18, this, result));
            return;
        }
        reply();
        this.result = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        if (delegate != null) {
            new Handler(Looper.getMainLooper()).post(() -> ((MethodChannel.Result) delegate).error(code, message, details));
            return;
        }
        reply();
        this.errorCode = code;
        this.errorMessage = message;
    }

    @Override
    public void notImplemented() {
        if (delegate != null) {
            new Handler(Looper.getMainLooper()).post(((MethodChannel.Result) delegate)::notImplemented);
            return;
        }
        reply();
        this.notImplemented = true;
    }
}
