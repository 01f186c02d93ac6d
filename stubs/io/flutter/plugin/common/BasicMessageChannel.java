// Stand-in for Flutter's BasicMessageChannel: sends a message to Dart on a named channel.
package io.flutter.plugin.common;

public class BasicMessageChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name, Object codec, Object taskQueue, int defaults) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Records the message (it has no method name) with its reply handler; the caller playing the
     * Dart side answers it through the messenger.
     */
    public void send(Object message, Object reply) {
        messenger.send(name, new MethodCall(null, message), reply instanceof Reply ? (Reply) reply : null);
    }

    /** Flutter's BasicMessageChannel.Reply: receives the reply to a message (from Dart, or to Dart). */
    public interface Reply {
        void reply(Object reply);
    }

    /** Flutter's BasicMessageChannel.MessageHandler: a Pigeon host API handler of messages from Dart. */
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }
}
