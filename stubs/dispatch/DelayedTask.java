// Stand-in for kotlinx-coroutines-android's HandlerContext: the Handler it posts to.
package dispatch;

import android.os.Handler;

public class DelayedTask {
    public final Handler handler;

    public DelayedTask(Handler handler) {
        this.handler = handler;
    }
}
