// Stand-in for Flutter's EventChannel: a named event channel on the engine's messenger.
package io.flutter.plugin.common;

public final class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setStreamHandler(name, handler);
    }

    /** Flutter's EventChannel.StreamHandler, in the argument-free form the face plugin declares. */
    public interface StreamHandler {
        void onListen(EventSink events);

        void onCancel();
    }

    /** Flutter's EventChannel.EventSink, in the two-argument form the face plugin calls. */
    public interface EventSink {
        void success(Object event);

        void error(String code, String message);
    }
}
