// Stand-in for the Flutter embedding's method handlers of "flutter/spellcheck" (kind 7) and
// "flutter/mousecursor" (kind 3). The handler doing the work is the channel's `target`, set from
// outside; while it is null a call gets no reply.
package app.channel;

import channels.CallHandler;
import channels.MethodCallData;
import channels.MethodResponder;
import io.flutter.embedding.engine.systemchannels.MouseCursorChannel.MouseCursorMethodHandler;
import io.flutter.embedding.engine.systemchannels.SpellCheckChannel.SpellCheckMethodHandler;

import java.util.List;
import java.util.Map;

public final class DispatchingTask implements CallHandler {
    public final ChannelHandler channel;
    public final int kind;

    public DispatchingTask(ChannelHandler channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResponder result) {
        Object handler = channel.target;
        if (handler == null) {
            return;
        }
        if (kind == 7) {
            if (!"SpellCheck.initiateSpellCheck".equals(call.method)) {
                result.notImplemented();
                return;
            }
            List<?> args = (List<?>) call.arguments;
            try {
                ((SpellCheckMethodHandler) handler).initiateSpellCheck((String) args.get(0), (String) args.get(1), result);
            } catch (IllegalStateException e) {
                result.error("error", e.getMessage(), null);
            }
        } else {
            if (!"activateSystemCursor".equals(call.method)) {
                result.notImplemented();
                return;
            }
            Map<?, ?> args = (Map<?, ?>) call.arguments;
            try {
                ((MouseCursorMethodHandler) handler).activateSystemCursor((String) args.get("kind"));
                result.success(true);
            } catch (Exception e) {
                result.error("error", "Error when setting cursors: " + e.getMessage(), null);
            }
        }
    }
}
