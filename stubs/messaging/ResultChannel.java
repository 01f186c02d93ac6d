// Stand-in for Flutter's EventChannel.EventSink, in the two-argument form the face plugin calls.
package messaging;

public interface ResultChannel {
    void success(Object event);

    void error(String code, String message);
}
