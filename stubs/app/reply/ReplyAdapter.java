// Stand-in for the Pigeon reply wrapper (R8-merged, picked by kind) that hands a Dart reply to a reply handler.
package app.reply;

import app.camera.ReplyHandler;

public class ReplyAdapter {
    public final ReplyHandler handler;
    public final int kind;

    public ReplyAdapter(ReplyHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }
}
