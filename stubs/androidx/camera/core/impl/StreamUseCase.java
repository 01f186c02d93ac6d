// Stand-in for CameraX's StreamUseCase: the stream use-case value of a stream spec.
package androidx.camera.core.impl;

public final class StreamUseCase {
    public StreamUseCase(long value) {
    }
}
