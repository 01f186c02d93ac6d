// Stand-in for CameraX's ZslRingBuffer (the ring buffer camera-pipe-integration's ZSL control
// fills): at most a few settled frames, newest first, under lock; dequeue takes the oldest one out.
package androidx.camera.core.internal.utils;

import java.util.ArrayDeque;

public class ZslRingBuffer {
    public final Object lock = new Object();
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public Object discardListener;

    public Object dequeue() {
        return queue.pollLast();
    }
}
