// Stand-in for Flutter's EventChannel: a named event channel on the engine's messenger.
package events;

import io.flutter.plugin.common.BinaryMessenger;
import messaging.StreamHandler;

public final class FrameChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public FrameChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setStreamHandler(name, handler);
    }
}
