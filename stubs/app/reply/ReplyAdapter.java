// Stand-in for the Pigeon reply wrapper (R8-merged, picked by kind) of a webview call to Dart; the
// reply is not used here, so it keeps nothing.
package app.reply;

import app.camera.ReplyHandler;

public class ReplyAdapter {
    public ReplyAdapter(ReplyHandler handler, int kind) {
    }
}
