// Stand-in for camera-pipe-integration's ZslControlImpl as its image listener reads it: the ring buffer.
package androidx.camera.camera2.pipe.integration.adapter;

import buffers.ImageRingBuffer;

public class ZslControlImpl {
    public final ImageRingBuffer zslRingBuffer = new ImageRingBuffer();
}
