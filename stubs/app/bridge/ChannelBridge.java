// Stand-in for two Flutter embedding objects R8 gave one name: the method handler of
// "flutter/keyboard" (ctor(channel)), and the platform-views channel whose `handler` (a
// PlatformViewsHandler, set from outside) the kind-4 parser of app.channel.ChannelHandler calls.
package app.bridge;

import app.channel.ChannelHandler;
import channels.CallHandler;
import channels.MethodCallData;
import channels.MethodResponder;
import io.flutter.embedding.engine.systemchannels.KeyboardChannel.KeyboardMethodHandler;

import java.util.HashMap;

public final class ChannelBridge implements CallHandler {
    public final ChannelHandler channel;
    public Object handler;

    public ChannelBridge(ChannelHandler channel) {
        this.channel = channel;
    }

    /** "getKeyboardState": the pressed keys (physical to logical); none while no handler is set. */
    @Override
    public void onMethodCall(MethodCallData call, MethodResponder result) {
        Object keyboard = channel.target;
        if (keyboard == null) {
            result.success(new HashMap<Long, Long>());
            return;
        }
        if (!"getKeyboardState".equals(call.method)) {
            result.notImplemented();
            return;
        }
        try {
            result.success(((KeyboardMethodHandler) keyboard).getKeyboardState());
        } catch (IllegalStateException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
