// Stand-in for Flutter's KeyboardChannel, for its method handler.
package io.flutter.embedding.engine.systemchannels;

import java.util.Map;

public class KeyboardChannel {
    /** Flutter's KeyboardChannel.KeyboardMethodHandler, the keyboard channel's `target` once set: the keys held down now. */
    public interface KeyboardMethodHandler {
        Map<Long, Long> getKeyboardState();
    }
}
