// Stand-in for Flutter's TextInputChannel, for its Configuration and TextEditState; only imported
// (ValueAdapter).
package io.flutter.embedding.engine.systemchannels;

public class TextInputChannel {
    public static class Configuration {
    }

    public static class TextEditState {
    }
}
