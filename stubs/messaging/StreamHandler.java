// Stand-in for Flutter's EventChannel.StreamHandler, in the argument-free form the face plugin declares.
package messaging;

public interface StreamHandler {
    void onListen(ResultChannel events);

    void onCancel();
}
