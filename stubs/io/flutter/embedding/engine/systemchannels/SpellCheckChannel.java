// Stand-in for Flutter's SpellCheckChannel, for its SpellCheckMethodHandler.
package io.flutter.embedding.engine.systemchannels;

import channels.MethodResponder;

public class SpellCheckChannel {
    /** Replies to `result` once the text is checked. */
    public interface SpellCheckMethodHandler {
        void initiateSpellCheck(String locale, String text, MethodResponder result);
    }
}
