// Stand-in for Flutter's KeyEventChannel, for its EventResponseHandler.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    /** Told whether the framework handled a key event. */
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
