// Stand-in for the Pigeon reply lambda of a call to Dart on one channel.
package billing;

public class ReplyHandler {
    public final RequestWrapper wrapper;
    public final String channelName;
    public final int kind;

    public ReplyHandler(RequestWrapper wrapper, String channelName, int kind) {
        this.wrapper = wrapper;
        this.channelName = channelName;
        this.kind = kind;
    }
}
