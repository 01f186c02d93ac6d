// Stand-in for Flutter's BasicMessageChannel.Reply: the answer to a message from Dart.
package channels;

public interface ResultSink {
    void success(Object reply);
}
