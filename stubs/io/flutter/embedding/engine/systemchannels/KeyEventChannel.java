// Stand-in for Flutter's KeyEventChannel, for its response handler; the engine stand-in sends key
// events on a BasicMessageChannel.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    /** Flutter's KeyEventChannel.EventResponseHandler: told whether the framework handled a key event. */
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
