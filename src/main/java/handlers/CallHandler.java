package handlers;

import channels.MethodCallData;
import channels.MethodResponder;

/**
 * The method-call handlers R8 merged into one class; kind 23 answers the main channel
 * "com.cylenia/pearlpass" for the activity that owns it.
 */
public final class CallHandler implements channels.CallHandler {
    public final Object owner;
    public final int kind;

    public CallHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResponder result) {
        result.notImplemented();
    }
}
