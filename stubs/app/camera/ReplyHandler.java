// Stand-in for webview_flutter's Pigeon reply lambda (R8-merged, picked by kind).
package app.camera;

public class ReplyHandler {
    public final int kind;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }
}
