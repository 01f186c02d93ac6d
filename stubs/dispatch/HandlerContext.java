// Stand-in for kotlinx-coroutines-android's HandlerContext: the Handler it posts to.
package dispatch;

import android.os.Handler;

public class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
