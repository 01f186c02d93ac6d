// Stand-in for Flutter's StandardMethodCodec; the engine stand-in passes arguments as objects, so
// the codec only names the encoding a channel uses.
package io.flutter.plugin.common;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {
    }
}
