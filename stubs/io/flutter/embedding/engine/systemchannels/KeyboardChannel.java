// Stand-in for Flutter's KeyboardChannel, for its KeyboardMethodHandler (the keyboard side of
// "flutter/keyboard").
package io.flutter.embedding.engine.systemchannels;

import java.util.Map;

public class KeyboardChannel {
    /** The keys held down now (physical to logical). */
    public interface KeyboardMethodHandler {
        Map<Long, Long> getKeyboardState();
    }
}
