// Stand-in for Flutter's SpellCheckChannel, for its method handler.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.MethodChannel;

public class SpellCheckChannel {
    /** Flutter's SpellCheckChannel.SpellCheckMethodHandler: replies to `result` once the text is checked. */
    public interface SpellCheckMethodHandler {
        void initiateSpellCheck(String locale, String text, MethodChannel.Result result);
    }
}
