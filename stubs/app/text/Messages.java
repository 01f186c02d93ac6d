// Stand-in for an R8 string-concatenation outline under the name app.text.Messages (ChannelHandler.kt): prefix + value + suffix.
package app.text;

public final class Messages {
    private Messages() {
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
