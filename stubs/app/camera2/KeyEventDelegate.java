// Stand-in for Flutter's KeyEventChannel.EventResponseHandler: told whether the framework handled
// a key event.
package app.camera2;

public interface KeyEventDelegate {
    void handle(boolean handled);
}
