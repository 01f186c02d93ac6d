// Stand-in for camera-pipe's presence state: active flag, current value, count and pending queue, reset under the lock.
package app.presence;

import java.util.ArrayDeque;
import java.util.Collection;

public class PresenceState {
    public volatile boolean active;
    public final Object lock = new Object();
    public Object current;
    public int count;
    public final Collection<Object> pending = new ArrayDeque<>();
}
