// Stand-in for Flutter's SensitiveContentChannel, for its SensitiveContentMethodHandler (the
// engine's view side).
package io.flutter.embedding.engine.systemchannels;

public class SensitiveContentChannel {
    public interface SensitiveContentMethodHandler {
        int getContentSensitivity();

        void setContentSensitivity(int sensitivity);
    }
}
