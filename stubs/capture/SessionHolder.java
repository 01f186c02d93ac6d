// Stand-in for the CameraX holder that counts the refs it was handed and dispatches them in order.
package capture;

import app.camera2.RetainedRef;

import java.util.ArrayList;
import java.util.List;

public class SessionHolder {
    public final Object lock = new Object();
    public int count;
    public final List<RetainedRef> dispatched = new ArrayList<>();

    public void dispatch(RetainedRef ref) {
        synchronized (lock) {
            dispatched.add(ref);
        }
    }
}
