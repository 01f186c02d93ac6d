// Stand-in for Flutter's MouseCursorChannel, for its MouseCursorMethodHandler.
package io.flutter.embedding.engine.systemchannels;

public class MouseCursorChannel {
    /** Shows the system cursor of the given kind. */
    public interface MouseCursorMethodHandler {
        void activateSystemCursor(String kind);
    }
}
