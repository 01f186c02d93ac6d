// Stand-in for Flutter's SensitiveContentChannel, for its method handler.
package io.flutter.embedding.engine.systemchannels;

public class SensitiveContentChannel {
    /** Flutter's SensitiveContentChannel.SensitiveContentMethodHandler: the engine's view side of the channel. */
    public interface SensitiveContentMethodHandler {
        int getContentSensitivity();

        void setContentSensitivity(int sensitivity);
    }
}
