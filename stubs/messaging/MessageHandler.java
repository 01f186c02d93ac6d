// Stand-in for Flutter's BinaryMessenger.BinaryReply / BasicMessageChannel.Reply: receives the
// reply to a message sent to Dart.
package messaging;

public interface MessageHandler {
    void onMessage(Object reply);
}
