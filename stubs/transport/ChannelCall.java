// Stand-in for Flutter's BasicMessageChannel: sends a message to Dart on a named channel.
package transport;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.BinaryMessenger;
import messaging.MessageHandler;

public class ChannelCall {
    public final BinaryMessenger messenger;
    public final String name;

    public ChannelCall(BinaryMessenger messenger, String name, Object codec, Object taskQueue, int defaults) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Records the message (it has no method name) with its reply handler; the caller playing the
     * Dart side answers it through the messenger.
     */
    public void send(Object message, Object reply) {
        messenger.send(name, new MethodCall(null, message), reply instanceof MessageHandler ? (MessageHandler) reply : null);
    }
}
