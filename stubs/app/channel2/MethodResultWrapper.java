// Stand-in for the MethodChannel.Result that the engine hands a handler: it keeps the one reply
// (success value, error or notImplemented) for the caller playing the Dart side to read.
package app.channel2;

import results.ChannelResult;

public class MethodResultWrapper implements ChannelResult {
    public final Object delegate;
    public boolean replied;
    public boolean notImplemented;
    public Object result;
    public String errorCode;
    public String errorMessage;
    public Object errorDetails;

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
        reply();
        this.result = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        reply();
        this.errorCode = code;
        this.errorMessage = message;
        this.errorDetails = details;
    }

    @Override
    public void notImplemented() {
        reply();
        this.notImplemented = true;
    }
}
