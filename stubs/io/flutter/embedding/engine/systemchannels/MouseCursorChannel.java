// Stand-in for Flutter's MouseCursorChannel, for its method handler.
package io.flutter.embedding.engine.systemchannels;

public class MouseCursorChannel {
    /** Flutter's MouseCursorChannel.MouseCursorMethodHandler: shows the system cursor of the given kind. */
    public interface MouseCursorMethodHandler {
        void activateSystemCursor(String kind);
    }
}
