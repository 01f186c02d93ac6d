// Stand-in for camera-pipe-integration's ZslControlImpl as its image listener reads it: the ring buffer.
package androidx.camera.camera2.pipe.integration.adapter;

import androidx.camera.core.internal.utils.ZslRingBuffer;

public class ZslControlImpl {
    public final ZslRingBuffer zslRingBuffer = new ZslRingBuffer();
}
