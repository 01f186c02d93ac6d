// Stand-in for camera-pipe-integration's ZSL ring buffer: at most a few settled frames, newest
// first, under lock; removeOldest takes the oldest one out.
package buffers;

import java.util.ArrayDeque;

public class ImageRingBuffer {
    public final Object lock = new Object();
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public Object discardListener;

    public Object removeOldest() {
        return queue.pollLast();
    }
}
