// Stand-in for the Flutter embedding's method handlers of "flutter/spellcheck" (kind 7) and
// "flutter/mousecursor" (kind 3). The handler doing the work is the channel's `target`, set from
// outside; while it is null a call gets no reply.
package app.channel;

import io.flutter.embedding.engine.systemchannels.MouseCursorChannel;
import io.flutter.embedding.engine.systemchannels.SpellCheckChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.List;
import java.util.Map;

public final class DispatchingTask implements MethodCallHandler {
    public final ChannelHandler channel;
    public final int kind;

    public DispatchingTask(ChannelHandler channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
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
                ((SpellCheckChannel.SpellCheckMethodHandler) handler).initiateSpellCheck((String) args.get(0), (String) args.get(1), result);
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
                ((MouseCursorChannel.MouseCursorMethodHandler) handler).activateSystemCursor((String) args.get("kind"));
                result.success(true);
            } catch (Exception e) {
                result.error("error", "Error when setting cursors: " + e.getMessage(), null);
            }
        }
    }
}
