// Stand-in for camera-pipe-integration's ZSL control as its image listener reads it: the ring buffer.
package camerapipe;

import buffers.ImageRingBuffer;

public class CaptureReader {
    public final ImageRingBuffer ringBuffer = new ImageRingBuffer();
}
