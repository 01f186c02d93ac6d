// Stand-in for Flutter's StandardMethodCodec; the engine stand-in passes arguments as objects, so
// the codec only names the encoding a channel uses.
package app.channel2;

public final class MessageCodec {
    public static final MessageCodec INSTANCE = new MessageCodec();

    private MessageCodec() {
    }
}
